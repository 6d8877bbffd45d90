/*
 * An immutable value: the three fields are set once and read through getters, and flag is a
 * drawable resource id.
 */
package model;

/**
 * One entry of the language catalogue: flag drawable, label and language code.
 */
public final class LanguageItem {
    private final int flag;
    private final String name;
    private final String code;

    public LanguageItem(int flag, String name, String code) {
        this.flag = flag;
        this.name = name;
        this.code = code;
    }

    public int getFlag() {
        return flag;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
