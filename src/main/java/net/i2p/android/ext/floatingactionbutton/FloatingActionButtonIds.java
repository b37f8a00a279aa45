/*
 * Groups integer ids for the floating action button's directions, sizes, expand button and label
 * as static constants.
 */
package net.i2p.android.ext.floatingactionbutton;

/**
 * Resource ids used by the floating action button views.
 */
public final class FloatingActionButtonIds {

    public static final int up = 2131558428;
    public static final int down = 2131558470;
    public static final int left = 2131558456;
    public static final int right = 2131558457;
    public static final int normal = 2131558431;
    public static final int mini = 2131558469;
    public static final int fab_expand_menu_button = 2131558404;
    /**
     * Set in the static block, so unlike the others it is not a compile-time constant and cannot
     * be a switch case label.
     */
    public static final int fab_label;

    static {
        fab_label = 2131558405;
    }

}
