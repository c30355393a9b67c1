package ir.telrorix.toobaaosul;

public class search_in_db {
    public static int _openn_activity = 0;
    public static String _ostad_namemabna = "";
    public static String _codematn_feli = "";
    public static String _endofcodebox = "";
}
