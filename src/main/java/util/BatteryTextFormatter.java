package util;

import android.widget.TextView;

import java.util.ArrayList;

import model.ThemeItem;

public class BatteryTextFormatter {

    public static StringBuilder newBuilder(String s) {
        return new StringBuilder(s);
    }

    public static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    public static void addThemeItem(int type, String text, int imageRes, ArrayList<ThemeItem> list) {
        list.add(new ThemeItem(type, text, imageRes));
    }

    public static void appendAndSet(StringBuilder sb, int value, String suffix, TextView tv) {
        tv.setText(sb.append(value).append(suffix).toString());
    }
}
