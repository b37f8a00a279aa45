/*
 * Checks the length converter: typing into any field fills every other field with the converted
 * amount, and clearing the input makes the fields fall back to hints worked out from a default
 * amount. The second test checks that tapping a unit's row moves the selection off the yard row.
 */
package com.ixnotro.weave.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConvertActivityTest {

    /**
     * The order matches the values passed to assertFields; the yard field is left out because it
     * is the one typed into first.
     */
    private static final int[] FIELDS = {R.id.footEditText, R.id.inchEditText, R.id.meterEditText,
            R.id.cmEditText, R.id.mmEditText, R.id.chiEditText};

    /**
     * hints chooses between comparing hints and typed text; values needs one entry for each field.
     */
    private static void assertFields(ConvertActivity a, boolean hints, String... values) {
        for (int i = 0; i < FIELDS.length; i++) {
            EditText field = a.findViewById(FIELDS[i]);
            assertEquals(values[i], (hints ? field.getHint() : field.getText()).toString());
        }
    }

    @Test
    public void convertsTypedYardsAndShowsHintsWhenCleared() {
        ConvertActivity a = Robolectric.setupActivity(ConvertActivity.class);
        // The opening hints count from 100 yards: 300 feet, 3600 inches, 91.44 metres and 274.32
        // chi.
        assertFields(a, true, "300.0", "3600.0", "91.44", "9144.0", "91440.0", "274.32");

        EditText yard = a.findViewById(R.id.yardEditText);
        assertNotNull(yard.getBackground()); // the platform's edit field style
        yard.setText("1");
        // Converted values are rounded to three decimals: 1 yard is 0.9144 m, shown as 0.914, and
        // 2.7432 chi is shown as 2.743.
        assertFields(a, false, "3.0", "36.0", "0.914", "91.44", "914.4", "2.743");
        assertEquals("1", yard.getText().toString());

        EditText meter = a.findViewById(R.id.meterEditText);
        // Input that starts with a point gets a leading zero; 0.5 m is about 0.5468 yards, shown
        // as 0.547.
        meter.setText(".5");
        assertEquals("0.5", meter.getText().toString());
        assertEquals("0.547", yard.getText().toString());

        // Clearing the metre field empties the other fields, and the hints then count from 100
        // metres: 109.361 yards and 100000 mm.
        meter.setText("");
        assertEquals("", yard.getText().toString());
        assertEquals("109.361", yard.getHint().toString());
        assertEquals("100000.0", ((EditText) a.findViewById(R.id.mmEditText)).getHint().toString());
    }

    @Test
    public void tappingARowSelectsOnlyThatRow() {
        ConvertActivity a = Robolectric.setupActivity(ConvertActivity.class);
        assertTrue(a.findViewById(R.id.unit_rl_yardView).isSelected());
        a.findViewById(R.id.unit_rl_cmView).performClick();
        assertTrue(a.findViewById(R.id.unit_rl_cmView).isSelected());
        assertFalse(a.findViewById(R.id.unit_rl_yardView).isSelected());
    }
}
