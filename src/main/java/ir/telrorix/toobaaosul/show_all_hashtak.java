package ir.telrorix.toobaaosul;

/** A module that the other modules name only as a field type. */
public class show_all_hashtak {
}
