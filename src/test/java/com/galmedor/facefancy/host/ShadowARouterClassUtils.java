/*
 * On the host, finds the route classes of a package on the test class path, where ARouter would
 * otherwise scan dex files. Each resource URL for the package path is read either as a jar, whose
 * entries are filtered by path prefix, or as a directory, whose direct .class files are listed.
 * Names are returned as dotted class names in a set, so a class found through two URLs appears
 * only once.
 */
package com.galmedor.facefancy.host;

import android.content.Context;

import com.alibaba.android.arouter.utils.ClassUtils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * The host's part of ARouter: on a device ARouter finds the generated route tables by scanning the
 * APK's dex files; here there is no dex, so the tables are found on the class path.
 */
@Implements(ClassUtils.class)
public class ShadowARouterClassUtils {

    @Implementation
    public static Set<String> getFileNameByPackageName(Context context, String packageName) throws Exception {
        Set<String> classNames = new HashSet<>();
        // "com.example.routes" becomes "com/example/routes", the form used by both class loader
        // resources and jar entry names.
        String path = packageName.replace('.', '/');
        Enumeration<URL> urls = ShadowARouterClassUtils.class.getClassLoader().getResources(path);
        while (urls.hasMoreElements()) {
            URL url = urls.nextElement();
            if ("jar".equals(url.getProtocol())) {
                JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile();
                for (Enumeration<JarEntry> entries = jar.entries(); entries.hasMoreElements(); ) {
                    String name = entries.nextElement().getName();
                    // Matching on the prefix also keeps classes in sub-packages inside a jar.
                    if (name.startsWith(path + "/") && name.endsWith(".class")) {
                        // Dropping the last 6 characters removes ".class": "com/a/B.class" becomes
                        // "com.a.B".
                        classNames.add(name.substring(0, name.length() - 6).replace('/', '.'));
                    }
                }
            } else {
                // In a directory only its direct children are listed, so sub-packages are not
                // descended into here.
                for (File file : new File(url.toURI()).listFiles()) {
                    if (file.getName().endsWith(".class")) {
                        classNames.add(packageName + "." + file.getName().replace(".class", ""));
                    }
                }
            }
        }
        return classNames;
    }
}
