/*
 * Binds the signature editor's EditText to its field on construction and clears it on unbind;
 * unbinding twice throws because the first call nulls the target reference.
 */
package com.syraren.mcy.patriarch.module.mine.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syraren.mcy.patriarch.R;

public class PersonalitySignatureActivity_ViewBinding implements Unbinder {
	private PersonalitySignatureActivity    target;

	public PersonalitySignatureActivity_ViewBinding(PersonalitySignatureActivity target, View source) {
		this.target = target;

		target.etSignature = Utils.findRequiredViewAsType(source, R.id.etSignature, "field 'etSignature'", EditText.class);
	}

	@Override
	public  void unbind() {
	PersonalitySignatureActivity    target = this.target;
		if(target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.etSignature = null;
	}
}
