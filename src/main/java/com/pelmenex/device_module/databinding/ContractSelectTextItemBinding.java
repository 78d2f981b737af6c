/*
 * Binds the contract_select_text_item layout, whose LinearLayout root holds one required TextView,
 * contractItemText. The inflate overloads create the layout and send it through bind, and bind can
 * also wrap a root inflated elsewhere. bind fails with a NullPointerException naming
 * contractItemText when that child is absent.
 */
package com.pelmenex.device_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenex.device_module.R;

/**
 * @Describe 选择列表布局
 */
public final class ContractSelectTextItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contractItemText;

  private ContractSelectTextItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contractItemText) {
    this.rootView = rootView;
    this.contractItemText = contractItemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContractSelectTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is created without parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContractSelectTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.contract_select_text_item, parent, false);
    // Attaching here rather than through the inflater keeps root pointing at the LinearLayout
    // itself; parent must not be null on this path.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContractSelectTextItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.contractItemText;
      TextView contractItemText = ViewBindings.findChildViewById(rootView, id);
      if (contractItemText == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ContractSelectTextItemBinding((LinearLayout) rootView, contractItemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
