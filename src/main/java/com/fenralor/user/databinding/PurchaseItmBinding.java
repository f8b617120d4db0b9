/*
 * Typed data-binding holder for the purchase item row. It exposes two EditText fields for a name
 * and a value, plus an ImageView close icon. Static factories inflate R.layout.purchase_itm, or
 * wrap an already-inflated view of it, and cast the result to this type. Each non-deprecated
 * overload forwards to a deprecated one with DataBindingUtil's default component.
 */
package com.fenralor.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenralor.user.R;

public abstract class PurchaseItmBinding extends ViewDataBinding {
  @NonNull
  public final EditText edtName;

  @NonNull
  public final EditText edtValue;

  @NonNull
  public final ImageView imgClose;

  /**
   * Views arrive already found by the concrete binding; each final field is set once here.
   */
  protected PurchaseItmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edtName, EditText edtValue, ImageView imgClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtName = edtName;
    this.edtValue = edtValue;
    this.imgClose = imgClose;
  }

  @NonNull
  public static PurchaseItmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Pass the list or container as root with attachToRoot false to get its layout params without
    // adding the row yet.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static PurchaseItmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast holds only when inflateInternal returns a binding generated for purchase_itm.
    return (PurchaseItmBinding)ViewDataBinding.inflateInternal(inflater, R.layout.purchase_itm, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static PurchaseItmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static PurchaseItmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null root and attachToRoot false mean no parent layout params; the caller adds getRoot()
    // to a container.
    return (PurchaseItmBinding)ViewDataBinding.inflateInternal(inflater, R.layout.purchase_itm, null, false, bindingComponent);
  }

  public static PurchaseItmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link #bind(View)} instead.
   */
  @Deprecated
  public static PurchaseItmBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // view must be the root of a purchase_itm layout; for any other layout the cast to this type
    // can fail.
    return (PurchaseItmBinding)bind(bindingComponent, view, R.layout.purchase_itm);
  }
}
