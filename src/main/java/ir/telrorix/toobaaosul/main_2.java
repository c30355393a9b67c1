package ir.telrorix.toobaaosul;

/** The main module under the name the other modules use for it. */
public class main_2 extends main {
}
