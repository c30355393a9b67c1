package ir.telrorix.toobaaosul;

/** Module that no job of the app uses yet. */
public class starter {
}
