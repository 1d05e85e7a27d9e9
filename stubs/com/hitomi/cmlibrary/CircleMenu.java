// Small working replacement for the circle menu library (not served here): a main button in its
// colour opens and closes the menu; open, it shows one button per addSubMenu in its colour with its
// icon, and a tap on one closes the menu and reports its index, in addSubMenu order.
package com.hitomi.cmlibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

public class CircleMenu extends LinearLayout {
    private final ImageButton mainButton;
    private int openIcon, closeIcon;
    private boolean open;
    private OnMenuSelectedListener listener;

    public CircleMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mainButton = new ImageButton(context);
        mainButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setOpen(!open);
            }
        });
        addView(mainButton);
    }

    public CircleMenu setMainMenu(int color, int openIcon, int closeIcon) {
        this.openIcon = openIcon;
        this.closeIcon = closeIcon;
        mainButton.setBackgroundColor(color);
        mainButton.setImageResource(openIcon);
        return this;
    }

    public CircleMenu addSubMenu(int color, int icon) {
        // The main button is child 0, so this button's index is the count of those before it.
        final int index = getChildCount() - 1;
        ImageButton button = new ImageButton(getContext());
        button.setBackgroundColor(color);
        button.setImageResource(icon);
        button.setVisibility(GONE);
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setOpen(false);
                listener.onMenuSelected(index);
            }
        });
        addView(button);
        return this;
    }

    public CircleMenu setOnMenuSelectedListener(OnMenuSelectedListener listener) {
        this.listener = listener;
        return this;
    }

    private void setOpen(boolean open) {
        this.open = open;
        mainButton.setImageResource(open ? closeIcon : openIcon);
        for (int i = 1; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(open ? VISIBLE : GONE);
        }
    }
}
