package app.engine.intmap.checker.repository.intmap;

/** An id remapping: fourteen lookups, each from an old id to its new one. */
public abstract class AccountRepository {
    public abstract int lookup1(int arg);

    public abstract int lookup2(int arg);

    public abstract int lookup3(int arg);

    public abstract int lookup4(int arg);

    public abstract int lookup5(int arg);

    public abstract int lookup6(int arg);

    public abstract int lookup7(int arg);

    public abstract int lookup8(int arg);

    public abstract int lookup9(int arg);

    public abstract int lookup10(int arg);

    public abstract int lookup11(int arg);

    public abstract int lookup12(int arg);

    public abstract int lookup13(int arg);

    public abstract int lookup14(int arg);
}
