package jaltelin;

import java.io.Serializable;

/**
 * FileFunctions stores this object whole through Java serialization. Changing the fields changes
 * the serialized form, so a saved file may then fail to load and loadSettings returns false.
 */
public class Parameters implements Serializable {

    //Name
    public String Name1;
    //parameters Temperature
    public float LT1;
    public float HT1;
    //parameters Hysteresis
    public float LH1;
    public float HH1;
    //mode
    public int mode1;
    
    //Name
    public String Name2;
    //parameters Temperature
    public float LT2;
    public float HT2;
    //parameters Hysteresis
    public float LH2;
    public float HH2;
    //mode
    public int mode2;
    
    
    //Name
    public String Name3;
    //parameters Temperature
    public float LT3;
    public float HT3;
    //parameters Hysteresis
    public float LH3;
    public float HH3;
    //mode
    public int mode3;
    
    
    //Name
    public String Name4;
    //parameters Temperature
    public float LT4;
    public float HT4;
    //parameters Hysteresis
    public float LH4;
    public float HH4;
    //mode
    public int mode4;
    
    //Buffer length
    public int BufferSize;
    //temperature units 1 = Celsius 2 = Farenheit
    public int tempunits;
    //refresh time in seconds
    public int RefreshTime;
    //the file where the log is going to be exported to
    public String FileName;
    //autoexport true or false
    public boolean autoexport;
    
    
}
