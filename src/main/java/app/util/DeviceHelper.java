/*
 * Detects device traits from build properties, board and model strings and the screen
 * configuration, and walks a rule list to show guide dialogs. A static initializer runs once at
 * class load. Below API 26 it loads the system build.prop into a Properties object. It then reads
 * two properties, using the file values first and the hidden SystemProperties.get through
 * reflection as the fallback, and stores them lowercased. The ROM checks only read these two
 * cached strings, so their answers stay fixed for the process. The large-screen answer is cached
 * separately on first use.
 */
package app.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 通过设备型号等获取对应的设备信息。
 *
 */
@SuppressLint("PrivateApi")
public class DeviceHelper {

    public static final String TAG = "QMUIDeviceHelper";
    /**
     * Guards sLargeScreen: false until isLargeScreenCached has computed the value once.
     */
    public static boolean sInitialized = false;
    public static boolean sLargeScreen = false;
    /**
     * Property keys that the static initializer reads once into miuiVersionName and displayId.
     */
    public static final String MIUI_VERSION_PROP = "ro.miui.ui.version.name";
    public static final String DISPLAY_ID_PROP = "ro.build.display.id";

    // Board names checked by isMeizuDevice()
    public static final String[] MEIZU_BOARDS = {"m9", "M9", "mx", "MX"};

    /**
     * Matched as a substring of the lowercased display id, so it must stay lowercase.
     */
    public static final String FLYME_TAG = "flyme";

    /**
     * The model is lowercased before the contains check, so these fragments must stay lowercase.
     */
    public static final String ZTE_C2016_MODEL = "zte c2016";

    public static final String ZUK_Z1_MODEL = "zuk z1";

    /**
     * Both are lowercased by getSystemProperty, or null when neither source has the property or
     * the reflection lookup failed.
     */
    public static String miuiVersionName;
    public static String displayId;

    static {
        // Stays empty on API 26 and above, so lookups there go straight to the reflective call.
        Properties properties = new Properties();

        if (Build.VERSION.SDK_INT < 26) {
            FileInputStream fis = null;

            try {
                // Any read failure is printed and leaves properties empty or partly filled; the
                // reflective fallback below still runs.
                fis = new FileInputStream(new File(Environment.getRootDirectory(), "build.prop"));
                properties.load(fis);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Runs on success and failure alike; fis is still null if opening the file threw,
                // and closeQuietly returns early on null.
                closeQuietly(fis);
            }
        }

        try {
            // If the class or method lookup throws, both cached fields stay null. Every ROM check
            // below then answers false, except that isFlymeVersionSupported treats the version as
            // supported.
            Class<?> spClz = Class.forName("android.os.SystemProperties");
            Method method = spClz.getDeclaredMethod("get", String.class);
            miuiVersionName = getSystemProperty(properties, method, MIUI_VERSION_PROP);
            displayId = getSystemProperty(properties, method, DISPLAY_ID_PROP);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 判断屏幕尺寸是否为 large 及以上
     *
     * @return true表示是大屏幕，false表示不是大屏幕
     */
    public static boolean hasLargeScreen(Context context) {
        // Masks out the size bits of screenLayout and compares them with the LARGE constant, so
        // both large and xlarge sizes count as large.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * Null is a no-op, and a close failure is printed rather than thrown, so this can be called
     * from finally blocks.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignore) {
            ignore.printStackTrace();
        }
    }

    /**
     * method must be the static SystemProperties.get(String), hence the null receiver in invoke.
     * Lowercasing lets callers compare against lowercase constants: a stored "V8" becomes "v8" and
     * matches isMiuiV8.
     */
    @Nullable
    public static String getSystemProperty(Properties properties, Method method, String propName) {
        // First, read the property from the in memory version
        String value = properties.getProperty(propName);

        // If a value isn't found, use the method on the SystemProperties class
        if (value == null) {
            try {
                value = (String) method.invoke(null, propName);
            } catch (Exception e) {
                // value stays null
            }
        }
        return value != null ? value.toLowerCase() : value;
    }

    public static boolean isFlyme() {
        // Substring test, so a display id such as "flyme 6.7.1a" matches; a null or empty id
        // returns false.
        return !TextUtils.isEmpty(displayId) && displayId.contains(FLYME_TAG);
    }

    // Versions that cannot be read count as supported
    public static boolean isFlymeVersionSupported() {
        // Stays true whenever no version can be parsed: a null or empty id, or no match for the
        // pattern.
        boolean supported = true;
        if (displayId != null && !displayId.equals("")) {
            String pattern = "(\\d+\\.){2}\\d";
            Pattern p = Pattern.compile(pattern);
            Matcher m = p.matcher(displayId);
            if (m.find()) {
                String versionStr = m.group();
                if (versionStr != null && !versionStr.equals("")) {
                    String[] split = versionStr.split("\\.");
                    // The matched text always has exactly two dots, so it splits into three parts.
                    if (split.length == 3) {
                        // The cutoff is 5.2.4. A major above 5 passes and a major below 5 fails.
                        // On major 5 the minor decides unless it is exactly 2, and then the patch
                        // must be at least 4. So 5.2.3 fails and 5.3.0 passes.
                        if (Integer.valueOf(split[0]) >= 5) {
                            if (Integer.valueOf(split[0]) > 5) {
                                supported = true;
                            } else {// version 5.
                                if (Integer.valueOf(split[1]) < 2) {
                                    supported = false;
                                } else if (Integer.valueOf(split[1]) > 2) {
                                    supported = true;
                                } else { // version 5.2.x
                                    supported = Integer.valueOf(split[2]) >= 4;
                                }
                            }
                        } else {
                            supported = false; // v < 5
                        }
                    }
                }
            }
        }
        // The version test alone is not enough: isMeizuDevice must also hold, so an unparseable
        // version on a non-matching device still yields false.
        return isMeizuDevice() && supported;
    }

    public static boolean hasMiuiVersion() {
        return !TextUtils.isEmpty(miuiVersionName);
    }

    /**
     * Exact match on the lowercased value, so a property "V5" matches but "v5.1" does not; the
     * same holds for the checks below.
     */
    public static boolean isMiuiV5() {
        return "v5".equals(miuiVersionName);
    }

    public static boolean isMiuiV6() {
        return "v6".equals(miuiVersionName);
    }

    public static boolean isMiuiV7() {
        return "v7".equals(miuiVersionName);
    }

    public static boolean isMiuiV8() {
        return "v8".equals(miuiVersionName);
    }

    public static boolean isMiuiV9() {
        return "v9".equals(miuiVersionName);
    }

    public static boolean isMeizuDevice() {
        // True if the board equals one of MEIZU_BOARDS or the display id contains the flyme tag.
        return isBoardIn(MEIZU_BOARDS) || isFlyme();
    }

    public static boolean isBoardIn(String[] boards) {
        String board = Build.BOARD;
        if (null == board) {
            return false;

        }
        // equals is case-sensitive, which is why the board list carries both upper and lower case
        // spellings.
        for (String b : boards) {
            if (board.equals(b)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only the first call's context is used; later calls return the cached value whatever context
     * they pass.
     */
    public static boolean isLargeScreenCached(Context context) {
        if (!sInitialized) {
            sLargeScreen = hasLargeScreen(context);
            sInitialized = true;
        }
        return sLargeScreen;
    }

    public static boolean isXiaomi() {
        // Case-insensitive comparison, done by lowercasing the manufacturer before the equals
        // check.
        return Build.MANUFACTURER.toLowerCase().equals("xiaomi");
    }

    public static boolean isZteC2016() {
        // Substring match, so a model name with extra text around the fragment still passes.
        return (Build.MODEL != null && Build.MODEL.toLowerCase().contains(ZTE_C2016_MODEL));
    }

    public static boolean isZukZ1() {
        return (Build.MODEL != null && Build.MODEL.toLowerCase().contains(ZUK_Z1_MODEL));
    }

    /**
     * Walks every rule in PermissionRule.RULES in order. For each rule whose needsGuide() is true,
     * it shows a non-cancelable dialog chosen by the rule's type code, and types without a case
     * are skipped silently. Several dialogs can open in one call and stack on screen. Each
     * positive button calls that rule's openSettings with the activity, and each negative button
     * only dismisses. A thrown exception is printed and ends the loop, so rules after it get no
     * dialog.
     */
    public static void showProtectionDialogs(final Activity activity) {
        try {
            for (final PermissionRule rule : PermissionRule.RULES) {
                boolean needToGuideUser = rule.needsGuide();
                if (!needToGuideUser) {
                    continue;
                }
                // Each case builds the same dialog shape; only the title and message differ, and
                // grouped case labels share one text.
                switch (rule.type) {
                    case 100:
                    case 117:
                        // The app name comes from PermissionRule.getAppName() at every place it
                        // appears in the strings.
                        new AlertDialog.Builder(activity).setCancelable(false).
                                setTitle(PermissionRule.getAppName() + " 需要加入受保护的应用名单").
                                setMessage("熊猫视频壁纸的持续运行需要 " + PermissionRule.getAppName() + " 加入到受保护的应用名单。\n\n" +
                                        "请点击『确定』，在弹出的『受保护应用』列表中，将 " + PermissionRule.getAppName() + " 对应的开关打开。").
                                setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // rule is final per loop pass, so each listener opens the
                                        // settings of the rule it was built for, not those of the
                                        // last rule.
                                        rule.openSettings(activity);
                                    }
                                }).
                                setNegativeButton("取消", null).
                                show();
                        break;
                    // These four codes share the auto-start whitelist text.
                    case 101:
                    case 106:
                    case 111:
                    case 116:
                        new AlertDialog.Builder(activity).setCancelable(false).
                                setTitle("需要允许 " + PermissionRule.getAppName() + " 的自启动").
                                setMessage("熊猫视频壁纸的持续运行需要 " + PermissionRule.getAppName() + " 加入到自启动白名单。\n\n" +
                                        "请点击『确定』，在弹出的『自启动管理』中，将 " + PermissionRule.getAppName() + " 对应的开关打开。").
                                setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        rule.openSettings(activity);
                                    }
                                }).
                                setNegativeButton("取消", null).
                                show();
                        break;
                    case 105:
                        new AlertDialog.Builder(activity).setCancelable(false).
                                setTitle(PermissionRule.getAppName() + " 需要在待机时保持运行").
                                setMessage("熊猫视频壁纸的持续运行需要 " + PermissionRule.getAppName() + " 在待机时保持运行。\n\n" +
                                        "请点击『确定』，在弹出的『待机耗电管理』中，将 " + PermissionRule.getAppName() + " 对应的开关打开。").
                                setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        rule.openSettings(activity);
                                    }
                                }).
                                setNegativeButton("取消", null).
                                show();
                        break;
                    case 107:
                        new AlertDialog.Builder(activity).setCancelable(false).
                                setTitle("需要允许 " + PermissionRule.getAppName() + " 在后台运行").
                                setMessage("熊猫视频壁纸的持续运行需要允许 " + PermissionRule.getAppName() + " 在后台运行。\n\n" +
                                        "请点击『确定』，在弹出的『纯净后台应用管控』中，将 " + PermissionRule.getAppName() + " 对应的开关打开。").
                                setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        rule.openSettings(activity);
                                    }
                                }).
                                setNegativeButton("取消", null).
                                show();
                        break;
                    case 109:
                        new AlertDialog.Builder(activity).setCancelable(false).
                                setTitle(PermissionRule.getAppName() + " 需要在后台高耗电时允许运行").
                                setMessage("熊猫视频壁纸的持续运行需要允许 " + PermissionRule.getAppName() + " 在后台高耗电时运行。\n\n" +
                                        "请点击『确定』，在弹出的『后台高耗电』中，将 " + PermissionRule.getAppName() + " 对应的开关打开。").
                                setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        rule.openSettings(activity);
                                    }
                                }).
                                setNegativeButton("取消", null).
                                show();
                        break;
                    case 110:
                        new AlertDialog.Builder(activity).setCancelable(false).
                                setTitle(PermissionRule.getAppName() + " 需要加入应用自启和绿色后台白名单").
                                setMessage("熊猫视频壁纸的持续运行需要允许 " + PermissionRule.getAppName() + " 的自启动和后台运行。\n\n" +
                                        "请点击『确定』，在弹出的『系统管家』中，分别找到『应用管理』->『应用自启』和『绿色后台』->『清理白名单』，将 " + PermissionRule.getAppName() + " 添加到白名单。").
                                setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        rule.openSettings(activity);
                                    }
                                }).
                                setNegativeButton("取消", null).
                                show();
                        break;
                    // Unlike most cases, this message asks the user to turn the switch off, as
                    // does the text under code 115.
                    case 112:
                        new AlertDialog.Builder(activity).setCancelable(false).
                                setTitle("需要禁止 " + PermissionRule.getAppName() + " 被自动清理").
                                setMessage("熊猫视频壁纸的持续运行需要禁止 " + PermissionRule.getAppName() + " 被自动清理。\n\n" +
                                        "请点击『确定』，在弹出的『应用保护』中，将 " + PermissionRule.getAppName() + " 对应的开关关闭。").
                                setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        rule.openSettings(activity);
                                    }
                                }).
                                setNegativeButton("取消", null).
                                show();
                        break;
                    // Here the user is told to untick the entry so that its state reads allowed,
                    // rather than to flip a switch on.
                    case 113:
                        new AlertDialog.Builder(activity).setCancelable(false).
                                setTitle("需要允许 " + PermissionRule.getAppName() + " 的自启动").
                                setMessage("熊猫视频壁纸的持续运行需要允许 " + PermissionRule.getAppName() + " 的自启动。\n\n" +
                                        "请点击『确定』，在弹出的『酷管家』中，找到『软件管理』->『自启动管理』，取消勾选 " + PermissionRule.getAppName() + "，将 " + PermissionRule.getAppName() + " 的状态改为『已允许』。").
                                setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        rule.openSettings(activity);
                                    }
                                }).
                                setNegativeButton("取消", null).
                                show();
                        break;
                    // This text asks for three separate switches: background auto-start,
                    // background GPS and background running.
                    case 114:
                        new AlertDialog.Builder(activity).setCancelable(false).
                                setTitle("需要允许 " + PermissionRule.getAppName() + " 的后台 GPS 和后台运行").
                                setMessage("熊猫视频壁纸的持续运行需要允许 " + PermissionRule.getAppName() + " 的后台自启、后台 GPS 和后台运行。\n\n" +
                                        "请点击『确定』，在弹出的『后台管理』中，分别找到『后台自启』、『后台 GPS』和『后台运行』，将 " + PermissionRule.getAppName() + " 对应的开关打开。").
                                setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        rule.openSettings(activity);
                                    }
                                }).
                                setNegativeButton("取消", null).
                                show();
                        break;
                    case 115:
                        new AlertDialog.Builder(activity).setCancelable(false).
                                setTitle("需要关闭 " + PermissionRule.getAppName() + " 的后台耗电优化").
                                setMessage("熊猫视频壁纸的持续运行需要关闭 " + PermissionRule.getAppName() + " 的后台耗电优化。\n\n" +
                                        "请点击『确定』，在弹出的『后台耗电优化』中，将 " + PermissionRule.getAppName() + " 对应的开关关闭。").
                                setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        rule.openSettings(activity);
                                    }
                                }).
                                setNegativeButton("取消", null).
                                show();
                        break;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
