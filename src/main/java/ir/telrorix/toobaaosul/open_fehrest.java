package ir.telrorix.toobaaosul;

public class open_fehrest {
}
