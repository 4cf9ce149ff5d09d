// Stand-in for the old support library's android.support.v4.app.Fragment (the app is on androidx), needed at compile time only: arouter-compiler 1.5.2 looks this type up and fails without it.
package android.support.v4.app;

public class Fragment {}
