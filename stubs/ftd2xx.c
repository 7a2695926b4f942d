/*
 * Stand-in for FTDI's D2XX driver (libftd2xx.so) with one simulated USB 4 Relay Board behind it.
 * It is not the driver: it holds only the functions that FTD2xxJ calls for this program and
 * simulates the board in synchronous bit-bang mode, a TCN75 sensor at I2C address 0x4F on
 * SDA (0x10) and SCL (0x40), and the four relays on 0x02, 0x08, 0x20 and 0x80.
 *
 * The sensor reads its temperature in degrees Celsius from the file named by the environment
 * variable TCN75_TEMPERATURE_FILE at each START; without a readable file no sensor answers.
 * Every change of the relay pins is printed as one line on stderr.
 */
#include <math.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

#define FT_OK 0
#define SDA 0x10
#define SCL 0x40
#define RELAYS 0xAA
#define SENSOR_ADDRESS 0x4F
#define QUEUE_SIZE 4096

static const char *serial_number = "SIM00001";
static const char *description = "USB 4 Relay Board";

/* The board: open flag, the pins the program drives, the last byte written, the queued samples. */
static int opened;
static int handle_target;
static unsigned char mask;
static unsigned char output;
static unsigned char queue[QUEUE_SIZE];
static unsigned int queue_head, queue_count;
static int last_relays = -1;

/* The sensor as an I2C slave. */
enum sensor_state { IDLE, RECEIVE, RECEIVE_ACK, TRANSMIT, TRANSMIT_ACK };
static enum sensor_state state = IDLE;
static int sensor_sda = 1;       /* 0 while the sensor pulls SDA low */
static int bit_count;
static unsigned int shift;
static int address_byte;         /* 1 while the next byte received is the address */
static int pointer_byte;         /* 1 while the next byte received is the register pointer */
static int read_mode;
static int pointer;
static int byte_index;
static int master_ack;
static int temperature;          /* in 0.5 degree steps */
static int last_scl = 1, last_sda = 1;

static int scl_level(void) {
    return (mask & SCL) ? (output & SCL) != 0 : 1;
}

static int sda_level(void) {
    int master = (mask & SDA) ? (output & SDA) != 0 : 1;
    return master && sensor_sda;
}

/* Undriven pins read high through their pull-ups; SDA reads low when either side pulls it low. */
static unsigned char pins(void) {
    unsigned char value = (unsigned char) ((output & mask) | (~mask & 0xFF));
    return (unsigned char) (sda_level() ? value | SDA : value & ~SDA);
}

/* Reads the temperature file; returns 0 when there is no sensor. */
static int read_temperature(void) {
    const char *path = getenv("TCN75_TEMPERATURE_FILE");
    double celsius;
    FILE *file;
    int found;
    if (path == NULL || (file = fopen(path, "r")) == NULL) {
        return 0;
    }
    found = fscanf(file, "%lf", &celsius) == 1;
    fclose(file);
    if (found) {
        temperature = (int) lround(celsius * 2.0);
    }
    return found;
}

/* The temperature register: 9-bit two's complement, most significant bit first, the rest 0. */
static unsigned int register_byte(int index) {
    unsigned int value = (unsigned int) temperature & 0x1FF;
    if (pointer != 0) {
        return 0;
    }
    return index % 2 == 0 ? value >> 1 : (value & 1) << 7;
}

static void start_byte_out(void) {
    shift = register_byte(byte_index++);
    sensor_sda = (shift >> 7) & 1;
    bit_count = 1;
    state = TRANSMIT;
}

static void clock_rises(int sda) {
    if (state == RECEIVE) {
        shift = (shift << 1) | (unsigned int) sda;
        bit_count++;
    } else if (state == TRANSMIT_ACK) {
        master_ack = !sda;
    }
}

static void clock_falls(void) {
    switch (state) {
    case RECEIVE:
        if (bit_count < 8) {
            break;
        }
        if (address_byte) {
            if ((shift & 0xFF) >> 1 != SENSOR_ADDRESS) {
                state = IDLE;
                break;
            }
            read_mode = shift & 1;
            address_byte = 0;
            pointer_byte = !read_mode;
        } else if (pointer_byte) {
            pointer = shift & 0x03;
            pointer_byte = 0;
        }
        sensor_sda = 0;
        state = RECEIVE_ACK;
        break;
    case RECEIVE_ACK:
        sensor_sda = 1;
        if (read_mode) {
            byte_index = 0;
            start_byte_out();
        } else {
            state = RECEIVE;
            bit_count = 0;
            shift = 0;
        }
        break;
    case TRANSMIT:
        if (bit_count < 8) {
            sensor_sda = (shift >> (7 - bit_count)) & 1;
            bit_count++;
        } else {
            sensor_sda = 1;
            state = TRANSMIT_ACK;
        }
        break;
    case TRANSMIT_ACK:
        if (master_ack) {
            start_byte_out();
        } else {
            state = IDLE;
        }
        break;
    case IDLE:
        break;
    }
}

static void start_condition(void) {
    sensor_sda = 1;
    state = IDLE;
    if (read_temperature()) {
        state = RECEIVE;
        address_byte = 1;
        bit_count = 0;
        shift = 0;
    }
}

static void print_relays(void) {
    int relays = output & mask & RELAYS;
    if (relays == last_relays) {
        return;
    }
    last_relays = relays;
    fprintf(stderr, "relay board %s: relay 1 %s, relay 2 %s, relay 3 %s, relay 4 %s\n", serial_number,
            relays & 0x02 ? "on" : "off", relays & 0x08 ? "on" : "off",
            relays & 0x20 ? "on" : "off", relays & 0x80 ? "on" : "off");
    fflush(stderr);
}

/* Lets the sensor see what the last change did to SCL and SDA. */
static void pins_changed(void) {
    int scl = scl_level();
    int sda = sda_level();
    if (scl != last_scl) {
        if (scl) {
            clock_rises(sda);
        } else {
            clock_falls();
        }
    } else if (scl && sda != last_sda) {
        if (sda) {
            sensor_sda = 1;
            state = IDLE;
        } else {
            start_condition();
        }
    }
    last_scl = scl;
    last_sda = sda_level();
    print_relays();
}

int FT_CreateDeviceInfoList(unsigned int *count) {
    *count = 1;
    return FT_OK;
}

int FT_GetDeviceInfoDetail(unsigned int index, unsigned int *flags, unsigned int *type, unsigned int *id,
                           unsigned int *location, char *serial, char *text, void **handle) {
    (void) index;
    *flags = opened ? 1 : 0;
    *type = 5;
    *id = 0x04036001;
    *location = 0x11;
    strcpy(serial, serial_number);
    strcpy(text, description);
    *handle = opened ? &handle_target : NULL;
    return FT_OK;
}

int FT_OpenEx(void *argument, unsigned int flags, void **handle) {
    (void) argument;
    (void) flags;
    opened = 1;
    queue_count = 0;
    *handle = &handle_target;
    return FT_OK;
}

int FT_Close(void *handle) {
    (void) handle;
    opened = 0;
    return FT_OK;
}

int FT_SetBaudRate(void *handle, unsigned int baud_rate) {
    (void) handle;
    (void) baud_rate;
    return FT_OK;
}

int FT_SetDataCharacteristics(void *handle, unsigned char word_length, unsigned char stop_bits, unsigned char parity) {
    (void) handle;
    (void) word_length;
    (void) stop_bits;
    (void) parity;
    return FT_OK;
}

int FT_SetTimeouts(void *handle, unsigned int read_timeout, unsigned int write_timeout) {
    (void) handle;
    (void) read_timeout;
    (void) write_timeout;
    return FT_OK;
}

/* Mode 0 resets the pins to inputs; any other mode drives the pins the mask names. */
int FT_SetBitMode(void *handle, unsigned char pin_mask, unsigned char mode) {
    (void) handle;
    mask = mode == 0 ? 0 : pin_mask;
    pins_changed();
    return FT_OK;
}

/* Each byte written queues the pins as they stood just before it took effect. */
int FT_Write(void *handle, const unsigned char *buffer, unsigned int length, unsigned int *written) {
    unsigned int i;
    (void) handle;
    for (i = 0; i < length; i++) {
        if (queue_count == QUEUE_SIZE) {
            queue_head = (queue_head + 1) % QUEUE_SIZE;
            queue_count--;
        }
        queue[(queue_head + queue_count++) % QUEUE_SIZE] = pins();
        output = buffer[i];
        pins_changed();
    }
    *written = length;
    return FT_OK;
}

int FT_Read(void *handle, unsigned char *buffer, unsigned int length, unsigned int *returned) {
    unsigned int i;
    (void) handle;
    for (i = 0; i < length && queue_count > 0; i++) {
        buffer[i] = queue[queue_head];
        queue_head = (queue_head + 1) % QUEUE_SIZE;
        queue_count--;
    }
    *returned = i;
    return FT_OK;
}
