/*
 * Runs as the Robolectric test application. Before the real MApplication start-up, it resets
 * ARouter's static init flags and empties its Warehouse by reflection. It then writes every route
 * class name found on the test class path into the "SP_AROUTER_CACHE" preferences, together with
 * the package's current version name and code. Everything happens before super.onCreate(), so that
 * start-up never sees state left over from an earlier test.
 */
package com.welsalio.eqibao;

import android.content.SharedPreferences;
import android.content.pm.PackageInfo;

import com.welsalio.eqibao.module.MApplication;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.jar.JarEntry;

/**
 * The host's part under Robolectric: there is no APK dex for ARouter to scan, so this lists the
 * generated route classes into ARouter's own route cache, then runs the real MApplication.onCreate().
 */
public class TestMApplication extends MApplication {

    /**
     * The resource path of the route package, with slashes. It is used as is for the class-loader
     * lookup and, with slashes turned to dots, as the package prefix of each collected name.
     */
    private static final String ROUTES = "com/alibaba/android/arouter/routes";

    @Override
    public void onCreate() {
        try {
            // Robolectric keeps one class loader across tests, so ARouter's statics outlive each app.
            setStatic("com.alibaba.android.arouter.launcher.ARouter", "hasInit", false);
            setStatic("com.alibaba.android.arouter.launcher._ARouter", "hasInit", false);
            // Looked up by reflection and invoked with a null target, so clear must be a static
            // method; setAccessible lets it run whatever its visibility.
            Method clear = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear");
            clear.setAccessible(true);
            clear.invoke(null);
            // The version name and code are stored next to the route set, so the cache entries
            // match the installed package.
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            SharedPreferences sp = getSharedPreferences("SP_AROUTER_CACHE", MODE_PRIVATE);
            // commit() writes synchronously, so the set is stored before super.onCreate() runs
            // below.
            sp.edit().putStringSet("ROUTER_MAP", routeClasses())
                    .putString("LAST_VERSION_NAME", info.versionName)
                    .putInt("LAST_VERSION_CODE", info.versionCode)
                    .commit();
        } catch (Exception e) {
            // Any failed reflection, package lookup or class path scan stops the application from
            // being created, rather than starting with a half-written cache.
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }

    /**
     * Sets a static field, since set is called with a null target, whatever its visibility.
     */
    private static void setStatic(String className, String field, Object value) throws Exception {
        Field f = Class.forName(className).getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, value);
    }

    /**
     * Gathers fully qualified class names from every class path root that holds the route package,
     * whether it is a directory or a jar. For example,
     * "com/alibaba/android/arouter/routes/Foo.class" becomes
     * "com.alibaba.android.arouter.routes.Foo".
     */
    private static Set<String> routeClasses() throws Exception {
        Set<String> names = new HashSet<>();
        Enumeration<URL> dirs = TestMApplication.class.getClassLoader().getResources(ROUTES);
        while (dirs.hasMoreElements()) {
            URL url = dirs.nextElement();
            if ("file".equals(url.getProtocol())) {
                // Only the directory's direct entries are listed, so classes in subdirectories are
                // not collected from a directory root.
                for (String file : new File(url.toURI()).list()) {
                    if (file.endsWith(".class")) names.add(ROUTES.replace('/', '.') + "." + file.replace(".class", ""));
                }
            } else if ("jar".equals(url.getProtocol())) {
                // The whole jar is enumerated. The prefix with its trailing slash keeps only
                // entries inside the route package and skips the directory entry itself.
                Enumeration<JarEntry> entries = ((JarURLConnection) url.openConnection()).getJarFile().entries();
                while (entries.hasMoreElements()) {
                    String name = entries.nextElement().getName();
                    if (name.startsWith(ROUTES + "/") && name.endsWith(".class")) {
                        names.add(name.replace(".class", "").replace('/', '.'));
                    }
                }
            }
        }
        // The HashSet collapses a class found under more than one root into one name; the result
        // is empty when no root holds the package.
        return names;
    }
}
