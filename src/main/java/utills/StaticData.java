/*
 * Holds app-wide constants: the server base address, response codes, shared key names and unit
 * conversion factors.
 */
package utills;

public class StaticData {

    //Base Url ::
    public static final String BASE_URL = "https://api.app.example:7612/";

    //Shared Static Key
    public static int Success_Code = 200;
    public static int Error_Code = 203;

    public static String Sid = "sid";
    public static String Gender = "gender";
    public static String isLoginRemember = "isLoginRemember";

    public static String c1 = "c1", c2 = "c2", c3 = "c3", c4 = "c4", c5 = "c5", c6 = "c6";

    /**
     * Kilograms per pound and pounds per kilogram, e.g. 150 lb × 0.453592 ≈ 68.04 kg.
     */
    public static float kgconversion=0.453592f;
    public static float pondconversion=2.20462f;
    public static float inch_conversion=39.3701f;
    public static float meterconversion=0.0254f;

}
