/*
 * A test that launches MainActivity against the StubServer and prints the class name, the title
 * and the text of each visible TextView in the window. print walks the view tree depth first, so
 * the text lines come out in layout order.
 */
package com.wellelor.dadatruck;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellelor.dadatruck.activity.MainActivity;

import org.junit.Test;

/** The start command: the launcher activity with the backend stand-in running; prints its screen. */
public class StartApp extends AppTest {

    @Test
    public void start() {
        MainActivity main = open(MainActivity.class);
        System.out.println("Screen: " + main.getClass().getSimpleName() + " (" + main.getTitle() + ")");
        print(main.getWindow().getDecorView());
    }

    private static void print(View view) {
        // Only the view's own visibility is checked, so a visible TextView inside a hidden parent
        // is still printed.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            System.out.println("  [" + ((TextView) view).getText() + "]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
