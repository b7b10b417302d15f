/*
 * Keeps the set of view ids to mask in captures, plus a set of quote-escaped names. hide gives a
 * view without an id a generated one so that it can be found again by id, then records that id;
 * the capture later looks up views by these ids in each captured tree. isHiddenOrAncestorHidden
 * also treats as hidden any view tagged with HIDDEN_TAG, any password-type EditText and any view
 * whose ancestor's id is in the set.
 */
package com.lanviza.capture;

import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;
import android.widget.EditText;

import com.lanviza.Constants;
import com.lanviza.util.view.ViewHelper;

import java.util.HashSet;
import java.util.Set;

public class HiddenViews {

    public static final String HIDDEN_TAG = "_tfhidden";
    private Set<Integer> hiddenIds = new HashSet<>();
    private Set<String> escapedNames = new HashSet<>();
    private int addedCount = 0;

    public HiddenViews() {
    }

    /**
     * Returns true only when the id was not already in the set; a null view returns false and
     * hides nothing.
     */
    public boolean hide(View view) {
        if(view == null) {
            Log.d(Constants.LOG_TAG, "View is null. Cannot hide null views.");
            return false;
        }
        if(view.getId() == View.NO_ID) {
            view.setId(ViewHelper.generateViewId());
        }

        return addHiddenId(view.getId());
    }

    public boolean isHidden(View view) {
        return this.hiddenIds.contains(view.getId());
    }

    /**
     * Only the view itself is checked for the tag and the password input type; ancestors are
     * matched by id alone.
     */
    public boolean isHiddenOrAncestorHidden(View view) {
        if (this.hiddenIds.contains(view.getId())) {
            return true;
        }
        if (HIDDEN_TAG.equals(view.getTag())) {
            return true;
        }
        if (view instanceof EditText) {
            final EditText editText = (EditText) view;
            final int inputType = editText.getInputType();

            final int variation = inputType & InputType.TYPE_MASK_VARIATION;
            // Matches text fields with the password, visible-password or web-password variation,
            // and number fields with the number-password variation.
            if (((inputType & InputType.TYPE_MASK_CLASS) == InputType.TYPE_CLASS_TEXT
                    && (variation == InputType.TYPE_TEXT_VARIATION_PASSWORD
                        || variation == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                        || variation == InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD))
                    || ((inputType & InputType.TYPE_MASK_CLASS) == InputType.TYPE_CLASS_NUMBER
                        && variation == InputType.TYPE_NUMBER_VARIATION_PASSWORD)) {
                return true;
            }
        }
        // Remembers each ancestor seen, so that a parent chain that loops back ends the walk with
        // false.
        Set<ViewParent> parents = new HashSet<>(16);
        ViewParent parent = view.getParent();

        while (parent != null) {
            parents.add(parent);
            if (parent instanceof View && hiddenIds.contains(((View) parent).getId())) {
                return true;
            }
            parent = parent.getParent();
            if(parents.contains(parent)) {
                return false;
            }
        }

        return false;
    }

    public boolean hasNoHiddenViews() {
        return this.hiddenIds.isEmpty();
    }

    /**
     * Returns the live set, not a copy, so callers see later additions.
     */
    public Set<Integer> getHiddenIds() {
        return this.hiddenIds;
    }

    /**
     * Compares the size before and after the add, so a duplicate id leaves addedCount unchanged
     * and returns false.
     */
    public boolean addHiddenId(Integer id) {
        int size = hiddenIds.size();
        hiddenIds.add(id);
        if(hiddenIds.size() != size) {
            addedCount++;
            return true;
        }
        return false;
    }

    public void addEscapedName(String name) {
        // Each apostrophe becomes two backslashes followed by the apostrophe.
        this.escapedNames.add(name.replace("'", "\\\\'"));
    }

    public Set<String> getEscapedNames() {
        // Returns a copy, so changes to the result leave the stored names alone.
        Set<String> result = new HashSet();

        for(String name : this.escapedNames) {
            result.add(name);
        }

        return result;
    }

    public int getAddedCount() {
        return this.addedCount;
    }
}
