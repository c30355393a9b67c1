package ir.telrorix.toobaaosul;

public class tozihat {
    public static String _aks_file_name = "";
    public static String _file_name = "";
}
