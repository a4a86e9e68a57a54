package com.global.tomorrow.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.global.tomorrow.R;
import com.global.tomorrow.barcode.ScannerView;

/**
 * The type Scan activity view binding.
 */
public class ScanActivity_ViewBinding implements Unbinder {
	private ScanActivity target;
	
	/**
	 * Instantiates a new Scan activity view binding.
	 *
	 * @param target the target
	 */
	public ScanActivity_ViewBinding(ScanActivity target) {
		// Looks views up under the window's decor view, so setContentView must have run before
		// binding.
		this(target, target.getWindow().getDecorView());
	}
	
	/**
	 * Instantiates a new Scan activity view binding.
	 *
	 * @param target the target
	 * @param source the source
	 */
	public ScanActivity_ViewBinding(ScanActivity target, View source) {
		this.target = target;
		
		// Throws if the id is absent or the view is not of the given type.
		target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
		target.scannerView = Utils.findRequiredViewAsType(source, R.id.scanner_view, "field 'scannerView'", ScannerView.class);
	}
	
	/**
	 * Unbind.
	 */
	@Override
	public void unbind() {
		ScanActivity target = this.target;
		// A second unbind throws, because target is cleared before the fields are.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		
		target.toolbar = null;
		target.scannerView = null;
	}
}
