// Part of the small replacement for the circle menu library (not served here): told the index of
// the chosen sub-menu button, in addSubMenu order.
package com.hitomi.cmlibrary;

public interface OnMenuSelectedListener {
    void onMenuSelected(int index);
}
