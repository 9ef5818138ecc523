/*
 * Gives typed access to the five views of fragment_join_nickname: two buttons, a text input and
 * two labels. The three-argument inflate creates the tree without attaching it to the inflater's
 * root, optionally adds it to parent, and passes it to bind. bind looks up each child by id and
 * either builds the instance or throws naming the first missing view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalsatix.aos.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class JoinNicknameFragmentBinding implements ViewBinding {
  /**
   * bind casts the bound view to LinearLayout, so the layout root must be of that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final Button requestNicknameButton;

  /**
   * The field type is EditText, so et_nickname must be an EditText or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final EditText nicknameInput;

  @NonNull
  public final TextView mainTitle;

  @NonNull
  public final TextView nicknameResult;

  /**
   * Private constructor, reached only from bind after every lookup succeeded.
   */
  private JoinNicknameFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull Button nextButton, @NonNull Button requestNicknameButton,
      @NonNull EditText nicknameInput, @NonNull TextView mainTitle,
      @NonNull TextView nicknameResult) {
    this.rootView = rootView;
    this.nextButton = nextButton;
    this.requestNicknameButton = requestNicknameButton;
    this.nicknameInput = nicknameInput;
    this.mainTitle = mainTitle;
    this.nicknameResult = nicknameResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JoinNicknameFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the fragment's own root view,
    // which bind requires.
    View root = inflater.inflate(R.layout.fragment_join_nickname, parent, false);
    // A true attachToParent with a null parent fails here, on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JoinNicknameFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Lookups go bt_next, bt_request_nickname, et_nickname, tv_main_title, tv_nickname_result. The
    // first null breaks out with id still holding that view's id.
    missingId: {
      id = R.id.bt_next;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.bt_request_nickname;
      Button requestNicknameButton = ViewBindings.findChildViewById(rootView, id);
      if (requestNicknameButton == null) {
        break missingId;
      }

      id = R.id.et_nickname;
      EditText nicknameInput = ViewBindings.findChildViewById(rootView, id);
      if (nicknameInput == null) {
        break missingId;
      }

      id = R.id.tv_main_title;
      TextView mainTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainTitle == null) {
        break missingId;
      }

      id = R.id.tv_nickname_result;
      TextView nicknameResult = ViewBindings.findChildViewById(rootView, id);
      if (nicknameResult == null) {
        break missingId;
      }

      return new JoinNicknameFragmentBinding((LinearLayout) rootView, nextButton,
          requestNicknameButton, nicknameInput, mainTitle, nicknameResult);
    }
    // For a missing tv_main_title, the first three lookups pass, and the message ends with the
    // full resource name of tv_main_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
