/*
 * Holds the views of the inquiry form, each found by id once in the constructor: the toolbar, a
 * spinner for the question, a description text, the edit field, and buttons for upload, send and
 * clearing hidden ads. Nothing is bound from data, so every hook is empty, and the code that uses
 * this binding fills and wires these fields itself.
 */
package com.ralnezo.sdk.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.jaredrummler.materialspinner.MaterialSpinner;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralnezo.sdk.R;

/** Binding of R.layout.gad_fragment_inquiry: the inquiry form (the question or joined ad, its answer, the text, an image, send) and the hidden ads' reset; it binds no data. */
public class GadFragmentInquiryBinding extends ViewDataBinding {
    public final MaterialToolbar toolbar;
    public final MaterialSpinner spinnerQuestion;
    public final TextView description;
    public final EditText edit;
    public final MaterialButton upload;
    public final MaterialButton inquire;
    public final MaterialButton clearHide;

    public GadFragmentInquiryBinding(@Nullable DataBindingComponent component, View root) {
        // Zero local fields means no observable is watched, so onFieldChange always returns false.
        super(component, root, 0);
        toolbar = root.findViewById(R.id.toolbar);
        spinnerQuestion = root.findViewById(R.id.spinner_question);
        description = root.findViewById(R.id.description);
        edit = root.findViewById(R.id.edit);
        upload = root.findViewById(R.id.upload);
        inquire = root.findViewById(R.id.inquire);
        clearHide = root.findViewById(R.id.clear_hide);
        // Tags the root so the binding can be found from its view.
        setRootTag(root);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
