/*
 * Screen that keeps seven length fields in step. Typing in one field builds a quantity through
 * LengthFactory, converts it with UnitConverter into every unit, and writes the results rounded to
 * three decimals. A shared updating flag stops the text callbacks fired by these writes from
 * starting new conversions. It is set before writing and cleared at the end of updateAll. When a
 * field is emptied, and at start-up with 100 yards, the results go into every field's hint after
 * its text is cleared. Tapping a unit row focuses it, raises the keyboard for its field and
 * highlights that row.
 */
package com.ixnotro.weave.mobile;

import app.unit.convert.UnitConverter;
import app.unit.core.Quantity;
import app.unit.core.UnitIds;
import app.cache2.LengthFactory;
import app.units.length.ChiUnit;
import app.units.length.CmUnit;
import app.units.length.MeterUnit;
import app.units.length.FootUnit;
import app.units.length.InchUnit;
import app.units.length.MmUnit;
import app.units.length.YardUnit;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.ixnotro.weave.mobile.widget.PostEditText;
import com.ixnotro.weave.mobile.widget.TextChangeListener;
import com.briviza.mobile.weiquan.base.BaseActivity;

import java.math.BigDecimal;

/**
 * 单位转换页面。
 */
public class ConvertActivity extends BaseActivity implements
        TextChangeListener {

    /**
     * Parent of the unit rows; updateUnitSelection highlights its direct RelativeLayout children.
     */
    private ViewGroup contentLayout;

    private PostEditText cmEditText;
    private PostEditText mmEditText;
    private PostEditText meterEditText;

    private PostEditText inchEditText;
    private PostEditText footEditText;
    private PostEditText yardEditText;
    private PostEditText chiEditText;

    // set while the fields are changed by code, so text callbacks are ignored
    private boolean updating;

    /**
     * Goes through the double's String form so that rounding applies to its shortest decimal
     * digits, not its exact binary value; half-up at scale 3 turns 2.0005 into 2.001 and 0.1234
     * into 0.123.
     */
    private double roundTo(double d, int scale) {
        BigDecimal decimal = new BigDecimal(String.valueOf(d));
        return decimal.setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * update unit selected UI according to selected unit.
     */
    private void updateUnitSelection(int id) {

        // Only direct children are checked, and children that are not RelativeLayouts keep their
        // state; the row whose id matches is selected and every other row is cleared.
        for (int i = 0; i < contentLayout.getChildCount(); i++) {

            View child = contentLayout.getChildAt(i);
            if (child instanceof RelativeLayout) {
                RelativeLayout unitLayout = (RelativeLayout) child;
                if (id == unitLayout.getId()) {
                    unitLayout.setSelected(true);
                } else {
                    unitLayout.setSelected(false);
                }

            }
        }
    }

    /**
     * Wraps value in a quantity of the unit that belongs to field id; a quantity is built only for
     * the seven field ids.
     */
    private void convertFrom(int id, double value, boolean updateBackground) {

        Quantity fromUnit = null;
        switch (id) {
        case R.id.yardEditText:
            fromUnit = LengthFactory.ofYards(value);
            break;
        case R.id.chiEditText:
            fromUnit = LengthFactory.ofChi(value);
            break;
        case R.id.inchEditText:
            fromUnit = LengthFactory.ofInches(value);
            break;
        case R.id.footEditText:
            fromUnit = LengthFactory.ofFeet(value);
            break;
        case R.id.meterEditText:
            fromUnit = LengthFactory.ofMeters(value);
            break;
        case R.id.cmEditText:
            fromUnit = LengthFactory.ofCentimeters(value);
            break;
        case R.id.mmEditText:
            fromUnit = LengthFactory.ofMillimeters(value);
            break;
        }
        updateAll(id, fromUnit, updateBackground);
    }

    /*
     * Converts the source quantity into every unit and refreshes all fields.
     */
    private void updateAll(int id, Quantity fromUnit, boolean updateBackground) {
        // All seven targets are computed from the same source quantity before any field is
        // written.
        InchUnit toInchUnit = UnitConverter.convert(fromUnit, UnitIds.mass);
        FootUnit toFootUnit = UnitConverter.convert(fromUnit, UnitIds.angle);
        MeterUnit toMeterUnit = UnitConverter.convert(fromUnit,
                UnitIds.temperature);

        CmUnit toCmUnit = UnitConverter.convert(fromUnit, UnitIds.amount);
        MmUnit toMmUnit = UnitConverter.convert(fromUnit, UnitIds.scalar);
        ChiUnit toChiUnit = UnitConverter
                .convert(fromUnit, UnitIds.current);
        YardUnit toYardUnit = UnitConverter
                .convert(fromUnit, UnitIds.time);

        updateField(chiEditText, toChiUnit.getValue(), id, updateBackground);
        updateField(inchEditText, toInchUnit.getValue(), id, updateBackground);
        updateField(footEditText, toFootUnit.getValue(), id, updateBackground);
        updateField(yardEditText, toYardUnit.getValue(), id, updateBackground);

        updateField(meterEditText, toMeterUnit.getValue(), id, updateBackground);
        updateField(cmEditText, toCmUnit.getValue(), id, updateBackground);
        updateField(mmEditText, toMmUnit.getValue(), id, updateBackground);

        // Ends the guard set in onEditTextChanged or updateField; without this reset every later
        // user edit would be ignored.
        updating = false;

    }

    /**
     * update field text by using converted value.
     * 
     * @param id
     *            source id.
     */
    private void updateField(PostEditText newField, double value, int id,
            boolean updateBackground) {
        // The guard is set before clearing because that setText fires onEditTextChanged at once,
        // and at start-up nothing else has set it.
        if (updateBackground) {
            updating = true;
            newField.setText("");
        }
        // With updateBackground the value becomes the hint; otherwise it becomes the text of every
        // field except the source, so the user's own typing and cursor are left alone.
        newField.updateText(String.valueOf(roundTo(value, 3)), id == newField
                .getId(), updateBackground);
    }

    private void initViews() {
        contentLayout = findViewById(R.id.unit_content_layout);

        inchEditText = findViewById(R.id.inchEditText);
        footEditText = findViewById(R.id.footEditText);
        yardEditText = findViewById(R.id.yardEditText);
        chiEditText = findViewById(R.id.chiEditText);

        cmEditText = findViewById(R.id.cmEditText);
        mmEditText = findViewById(R.id.mmEditText);
        meterEditText = findViewById(R.id.meterEditText);

        inchEditText.setOnTextChangeListener(this);
        footEditText.setOnTextChangeListener(this);
        yardEditText.setOnTextChangeListener(this);
        chiEditText.setOnTextChangeListener(this);

        cmEditText.setOnTextChangeListener(this);
        mmEditText.setOnTextChangeListener(this);
        meterEditText.setOnTextChangeListener(this);

        // show default hint value
        convertFrom(R.id.yardEditText, 100, true);

        // set default selection first unit view.
        findViewById(R.id.unit_rl_yardView).setSelected(true);

    }

    private void showKeyboard(int id) {
        // SHOW_IMPLICIT only requests the keyboard, and a missing input service is skipped.
        final InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(findViewById(id),
                    InputMethodManager.SHOW_IMPLICIT);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.convert_layout);
        initViews();
    }

    @Override
    public void onEditTextChanged(EditText editText, CharSequence text) {

        // The flag is set here and cleared only by updateAll, so the setText calls below and
        // during conversion re-enter this method and return at once.
        if (!updating) {
            updating = true;
            int id = editText.getId();
            if (!TextUtils.isEmpty(text)) {
                String numText = text.toString();
                // ".5" becomes "0.5" in the field itself, with the cursor moved to the end; the
                // guard ignores the callback from this rewrite.
                if (numText.startsWith(".")) {
                    numText = "0" + numText;
                    editText.setText(numText);
                    editText.setSelection(numText.length());
                }
                // The trailing point is completed only for parsing: "3." is read as 3.0 while the
                // field still shows "3.".
                if (numText.endsWith(".")) {
                    numText += "0";
                }
                double value = Double.valueOf(numText);
                convertFrom(id, value, false);
            } else {
                // An emptied field makes every field show, as hints, the conversions of 100 of the
                // emptied field's unit.
                convertFrom(id, 100, true);
            }
        }

    }

    public void onClick(View v) {

        // A view not listed below leaves id at 0.
        int id = 0;
        switch (v.getId()) {
        case R.id.unit_rl_yardView:
            id = R.id.yardEditText;
            break;
        case R.id.unit_rl_inchView:
            id = R.id.inchEditText;
            break;
        case R.id.unit_rl_footView:
            id = R.id.footEditText;
            break;
        case R.id.unit_rl_meterView:
            id = R.id.meterEditText;
            break;
        case R.id.unit_rl_cmView:
            id = R.id.cmEditText;
            break;
        case R.id.unit_rl_mmView:
            id = R.id.mmEditText;
            break;
        case R.id.unit_rl_chiView:
            id = R.id.chiEditText;
            break;
        }
        // start focus first
        v.requestFocus();
        // show keyboard
        showKeyboard(id);
        // update selected ui
        updateUnitSelection(v.getId());

    }

}
