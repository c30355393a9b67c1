/*
 * Stores and looks up flowchart boxes in the SQLite table flochart, with eight columns per row.
 * _initialize copies the bundled database into internal storage on first run, opens the SQL
 * connection held by main if it is still closed, and keeps that same connection. It must run
 * before the other methods. The other methods insert a row, delete rows by codebox, list every row
 * as an eight-element array, or look up one row by matnbox or codebox and format it as text.
 * _close closes the connection that main also holds.
 */
package ir.telrorix.toobaaosul;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class db extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * Static, so the table of subs is filled by the first instance and reused by all later ones.
     */
    private static HashMap<String, Method> htSubs;
    /**
     * Creates this instance's BA only once. It then runs class_globals, through reflection in
     * shell mode and through the event system otherwise, which resets _sql1 to a new unopened SQL.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "ir.telrorix.toobaaosul.db");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba))
            this.getClass().getMethod("_class_globals", ir.telrorix.toobaaosul.db.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * After _initialize this is the same object as main._sql1, not a separate connection.
 */
public anywheresoftware.b4a.sql.SQL _sql1 = null;
public ir.telrorix.toobaaosul.main _main = null;
public ir.telrorix.toobaaosul.asli0 _asli0 = null;
public ir.telrorix.toobaaosul.tozihat _tozihat = null;
public ir.telrorix.toobaaosul.book0 _book0 = null;
public ir.telrorix.toobaaosul.codes _codes = null;
public ir.telrorix.toobaaosul.open_file_osul _open_file_osul = null;
public ir.telrorix.toobaaosul.open_mabaniolama _open_mabaniolama = null;
public ir.telrorix.toobaaosul.open_fehrest _open_fehrest = null;
public ir.telrorix.toobaaosul.search_in_db _search_in_db = null;
public ir.telrorix.toobaaosul.fasl1darbare _fasl1darbare = null;
public ir.telrorix.toobaaosul.httputils2service _httputils2service = null;
public ir.telrorix.toobaaosul.internet_connect_test _internet_connect_test = null;
public ir.telrorix.toobaaosul.show_all_hashtak _show_all_hashtak = null;
public ir.telrorix.toobaaosul.show_daste_aparat _show_daste_aparat = null;
public ir.telrorix.toobaaosul.slidingpanels _slidingpanels = null;
public ir.telrorix.toobaaosul.starter _starter = null;
public ir.telrorix.toobaaosul.updatedatabase _updatedatabase = null;
public String  _addcode(int _cuurentfocusbox,String _codebox,String _matnbox,String _boxgabli,String _boxbadi,String _ostadcode,String _ostadname,String _yaddasht) throws Exception{
// The log line parses search_in_db._endofcodebox as a number and adds one, e.g. "12" logs 13. A
// value that is not numeric throws NumberFormatException before the insert runs.
anywheresoftware.b4a.keywords.Common.LogImpl("17208962","&&&&&&&&&&&&"+BA.NumberToString((int) (Double.parseDouble(search_in_db._endofcodebox)+1.0)),0);
// Passes Null for the first of the eight values, the column later read as id, and fills the rest
// in table order.
_sql1.ExecNonQuery2("INSERT INTO flochart VALUES(?,?,?,?,?,?,?,?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{anywheresoftware.b4a.keywords.Common.Null,_codebox,_matnbox,_boxgabli,_boxbadi,_ostadcode,_ostadname,_yaddasht}));
return "";
}
public String  _class_globals() throws Exception{
_sql1 = new anywheresoftware.b4a.sql.SQL();
return "";
}
public String  _close() throws Exception{
// Closes the shared connection, so main._sql1 is closed too for every user of it.
_sql1.Close();
return "";
}
public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
// Copy the bundled database into internal storage on first run
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"flochart.db")==anywheresoftware.b4a.keywords.Common.False) {
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"flochart.db",anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"flochart.db");
 };
// Opens the connection only if it is still closed, with create-if-missing off, so all db instances
// share one connection. The copy above makes sure the file exists.
if (main._sql1.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) {
main._sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"flochart.db",anywheresoftware.b4a.keywords.Common.False);
 };
_sql1 = main._sql1;
return "";
}
public String  _removecode(String _codebox) throws Exception{
// Deletes every row with a matching codebox, not only the first.
_sql1.ExecNonQuery2("DELETE FROM flochart WHERE codebox =?",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{_codebox}));
return "";
}
public anywheresoftware.b4a.objects.collections.List  _reportcontacts() throws Exception{
anywheresoftware.b4a.sql.SQL.ResultSetWrapper _rs = null;
anywheresoftware.b4a.objects.collections.List _contacts = null;
Object[] _row = null;
_rs = new anywheresoftware.b4a.sql.SQL.ResultSetWrapper();
_rs = (anywheresoftware.b4a.sql.SQL.ResultSetWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.ResultSetWrapper(), _sql1.ExecQuery("SELECT * FROM flochart"));
// With no columns the method returns a List wrapping null rather than an empty list.
if (_rs.getColumnCount()==0) { 
return (anywheresoftware.b4a.objects.collections.List) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(anywheresoftware.b4a.keywords.Common.Null));};
_contacts = new anywheresoftware.b4a.objects.collections.List();
_contacts.Initialize();
while (_rs.NextRow()) {
// Each row gets its own array, since the list keeps references to it
_row = new Object[(int) (8)];
{
final int step5 = 1;
final int limit5 = (int) (8-1);
// Runs i from 0 to 7. Every placeholder is overwritten by the reads that follow.
for (int i = (int) (0) ; (step5 > 0 && i <= limit5) || (step5 < 0 && i >= limit5); i = ((int)(0 + i + step5)) ) {
_row[i] = new Object();
 }
};
_row[(int) (0)] = (Object)(_rs.GetInt("id"));
_row[(int) (1)] = (Object)(_rs.GetString("codebox"));
_row[(int) (2)] = (Object)(_rs.GetString("matnbox"));
_row[(int) (3)] = (Object)(_rs.GetString("boxgabli"));
_row[(int) (4)] = (Object)(_rs.GetString("boxbadi"));
_row[(int) (5)] = (Object)(_rs.GetString("ostadcode"));
_row[(int) (6)] = (Object)(_rs.GetString("ostadname"));
_row[(int) (7)] = (Object)(_rs.GetString("yaddasht"));
_contacts.Add((Object)(_row));
 }
;
_rs.Close();
return _contacts;
}
public String  _searchcontact(String _matnbox) throws Exception{
anywheresoftware.b4a.sql.SQL.ResultSetWrapper _rs = null;
_rs = new anywheresoftware.b4a.sql.SQL.ResultSetWrapper();
_rs = (anywheresoftware.b4a.sql.SQL.ResultSetWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.ResultSetWrapper(), _sql1.ExecQuery2("SELECT * FROM flochart WHERE matnbox = ?",new String[]{_matnbox}));
try {
// Returns from inside the first row, so only the first match is used. The finally block still
// closes the result set on that return.
while (_rs.NextRow()) {
// Labels and joins the other fields, each on its own line.
return ("\n"+"کد جعبه اصلی :"+_rs.GetString("codebox")+"\n"+"کد جعبه قبلی :"+_rs.GetString("boxgabli")+"\n"+"کد جعبه بعدی : "+_rs.GetString("boxbadi")+"\n"+"کد استاد :"+_rs.GetString("ostadcode")+"\n"+"نام استاد : "+_rs.GetString("ostadname")+"\n"+"یادداشت های مرتبط : "+_rs.GetString("yaddasht"));
 };
} finally { _rs.Close(); }
// Reached only when no row matches, so callers get an empty string.
return "";
}
public String  _searchcontact2(String _codebox) throws Exception{
anywheresoftware.b4a.sql.SQL.ResultSetWrapper _rs = null;
_rs = new anywheresoftware.b4a.sql.SQL.ResultSetWrapper();
_rs = (anywheresoftware.b4a.sql.SQL.ResultSetWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.ResultSetWrapper(), _sql1.ExecQuery2("SELECT * FROM flochart WHERE codebox = ?",new String[]{_codebox}));
try {
while (_rs.NextRow()) {
// Mirrors _searchcontact, but looks up by codebox and shows the box text in place of the code.
return ("\n"+"متن جعبه اصلی : "+_rs.GetString("matnbox")+"\n"+"کد جعبه قبلی :"+_rs.GetString("boxgabli")+"\n"+"کد جعبه بعدی : "+_rs.GetString("boxbadi")+"\n"+"کد استاد :"+_rs.GetString("ostadcode")+"\n"+"نام استاد : "+_rs.GetString("ostadname")+"\n"+"یادداشت های مرتبط : "+_rs.GetString("yaddasht"));
 };
} finally { _rs.Close(); }
return "";
}
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Records the sender, then reports that no sub is handled here.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
