package android.support.v4.app;

/** Compile-time stand-in: arouter-compiler 1.5.2 looks this type up and fails without it. */
public class Fragment {}
