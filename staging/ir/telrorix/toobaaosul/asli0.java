package ir.telrorix.toobaaosul;

/** Staging placeholder: the real module stays out of the build until its issue lands. */
public class asli0 {
}
