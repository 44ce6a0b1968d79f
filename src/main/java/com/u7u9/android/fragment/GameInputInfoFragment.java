/*
 * Collects a real name and an ID-card number, checks both locally, submits them to update the
 * user's identity record, and then opens the game detail screen. Two text watchers call updateText
 * after every edit. updateText sets the field errors, enables the name field only once the ID is
 * valid, and enables submit only when both fields pass. The click handler sends both fields with
 * mUid, caches the returned union id and ID card, and navigates carrying mGameId. The text
 * watchers and the submit click listener are attached in onStart and detached in onStop.
 */
package com.u7u9.android.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.snackbar.Snackbar;
import com.u7u9.android.R;
import com.u7u9.android.app.AppCache;
import com.u7u9.android.app.MApp;
import com.u7u9.android.base.FragmentBase;
import com.u7u9.android.data.api.model.GetUserInfoRspData;
import com.u7u9.android.databinding.FragmentGameInputInfoBinding;
import com.u7u9.android.utils.IdCardUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.regex.Pattern;

import timber.log.Timber;

public class GameInputInfoFragment extends FragmentBase implements View.OnClickListener{
    /**
     * Argument keys read in onCreate to fill mGameId and mUid.
     */
    public static final String ARG_ID = "ARG_GAME_ID";
    public static final String ARG_UNIONID = "ARG_UNIONID";

    /**
     * Stays 0 when no argument is given; it is only passed on to the detail screen.
     */
    private int mGameId;
    /**
     * Null when the argument is missing; sent as the first parameter of the update request.
     */
    private String mUid;

    private FragmentGameInputInfoBinding binding;

    /**
     * On IME next or previous, moves focus to the nearest focusable view below or above. It
     * returns true for every action, which marks the action handled, so the keyboard's default
     * handling of any action, including done, does not run.
     */
    TextView.OnEditorActionListener idCardEditorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
            if (actionId == EditorInfo.IME_ACTION_NEXT)
            {
                View target = textView.focusSearch(View.FOCUS_DOWN);
                if(target != null)
                {
                    target.requestFocus(View.FOCUS_DOWN);
                }
            }else if(actionId == EditorInfo.IME_ACTION_PREVIOUS)
            {
                View target = textView.focusSearch(View.FOCUS_UP);
                if(target != null)
                {
                    target.requestFocus(View.FOCUS_UP);
                }
            }
            return true;
        }
    };

    /**
     * Same focus movement as the ID-card listener, kept as a separate instance for the name field.
     */
    TextView.OnEditorActionListener nameEditorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
            if (actionId == EditorInfo.IME_ACTION_NEXT)
            {
                View target = textView.focusSearch(View.FOCUS_DOWN);
                if(target != null)
                {
                    target.requestFocus(View.FOCUS_DOWN);
                }
            }else if(actionId == EditorInfo.IME_ACTION_PREVIOUS)
            {
                View target = textView.focusSearch(View.FOCUS_UP);
                if(target != null)
                {
                    target.requestFocus(View.FOCUS_UP);
                }
            }
            return true;
        }
    };

    /**
     * Only afterTextChanged does work: each ID-card edit revalidates both fields.
     */
    TextWatcher idCardTextChangeListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            updateText();
        }
    };

    /**
     * Name edits run the same full validation, because submit depends on both fields.
     */
    TextWatcher nameTextChangeListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            updateText();
        }
    };

    public GameInputInfoFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the defaults stay in place: mGameId 0 and mUid null.
        if (getArguments() != null) {
            mGameId = getArguments().getInt(ARG_ID);
            mUid = getArguments().getString(ARG_UNIONID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Not attached to the container here; the fragment manager attaches the returned root.
        binding = FragmentGameInputInfoBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered on each start and removed on stop. Text watchers accumulate, so without the
        // removal every restart would add another copy and updateText would run once more per
        // edit.
        binding.etIdcard.addTextChangedListener(idCardTextChangeListener);
        binding.etName.addTextChangedListener(nameTextChangeListener);
        binding.btnSubmit.setOnClickListener(this);
        binding.etIdcard.setOnEditorActionListener(idCardEditorActionListener);
        binding.etName.setOnEditorActionListener(nameEditorActionListener);
    }

    @Override
    public void onStop() {
        binding.etIdcard.removeTextChangedListener(idCardTextChangeListener);
        binding.etName.removeTextChangedListener(nameTextChangeListener);
        binding.btnSubmit.setOnClickListener(null);
        super.onStop();
    }

    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.btn_submit)
        {
            // The submit button stays disabled until the request has ended, then follows the
            // fields' state again.
            binding.getRoot().setEnabled(false);
            binding.btnSubmit.setEnabled(false);
            // Sends the union id, the name and the ID-card text. Work runs on the I/O scheduler
            // and results come back on the main thread. The subscription is disposed at ON_STOP,
            // so no result touches the views after the fragment stops. doFinally runs updateText
            // on success, on failure or on disposal, and that call is what re-enables submit.
            MApp.API.getService().UpdateUserIdCard(mUid,
                            binding.etName.getText().toString(),
                            binding.etIdcard.getText().toString())
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(lifecycleProvider.bindUntilEvent(Lifecycle.Event.ON_STOP))
                    .doFinally(this::updateText)
                    .subscribe(res -> {
                        // First the call must have an HTTP response with a success status. Then
                        // the body's own success flag decides whether to navigate. Otherwise the
                        // body's message is shown, or its status and error code when it has no
                        // message. Without a usable response the generic network message appears.
                        if (!res.isError() && res.response() != null && res.response().isSuccessful()) {
                            if (res.response().body() != null &&
                                    res.response().body().isSuccess()) {
                                gotoGameDetail(res.response().body().getData());
                            } else if (res.response().body() != null &&
                                        !TextUtils.isEmpty(res.response().body().getMsg())) {
                                // 如果有服务器错误信息, 直接提示
                                Snackbar.make(binding.getRoot(), res.response().body().getMsg(), Snackbar.LENGTH_LONG)
                                        .show();
                            }else if(res.response().body() != null){
                                // 服务器错误
                                Snackbar.make(binding.getRoot(),
                                        String.format("网络错误：status=%d,errcode=%d",
                                                res.response().body().getStatus(),
                                                res.response().body().getErrcode()),
                                        Snackbar.LENGTH_LONG)
                                        .show();
                            }
                        }else {
                            // 服务器错误
                            Snackbar.make(binding.getRoot(),
                                    "网络开小差了~",
                                                    Snackbar.LENGTH_LONG)
                                            .show();
                        }
                    });
        }
    }

    /**
     * Caches the returned identity data before leaving. When data is null the cache is left alone,
     * but navigation still happens.
     */
    private void gotoGameDetail(GetUserInfoRspData data){
        Timber.tag(TAG).d("gotoGameDetail");
        if(data != null)
        {
            // 缓存unionid
            AppCache.setUnionId(getContext(), data.getUnionid());
            // 缓存IDCARD
            AppCache.setIdCard(getContext(), data.getIdcard());
        }
        // 设置payload
        Bundle payload = new Bundle();
        // The key is the same text as ARG_ID, the key under which this class reads its own game
        // id.
        payload.putInt("ARG_GAME_ID", mGameId);
        NavHostFragment.findNavController(GameInputInfoFragment.this)
                .navigate(R.id.action_GameInputInfoFragment_to_GameDetailFragment,
                        payload);
    }

    /**
     * Derives both error texts, the name field's enabled state and the submit button's state from
     * the current text. Example: a valid ID with a one-character name enables the name field but
     * keeps submit off and shows the invalid-name error, because the pattern needs at least two
     * characters.
     */
    private void updateText() {
        String id = binding.etIdcard.getText().toString();
        boolean isIdcardValid = IdCardUtil.isIdcard(id);
        if(TextUtils.isEmpty(id) || !isIdcardValid)
        {
            // The name field is locked while the ID is empty or invalid, so a name can only be
            // typed after a valid ID. The name error is left as it was in this branch.
            binding.etName.setEnabled(false);
            binding.btnSubmit.setEnabled(false);
            if(TextUtils.isEmpty(id))
                binding.tilIdCard.setError("身份证号不能为空！");
            else
                binding.tilIdCard.setError("身份证号不合法！");
        }else
        {
            binding.tilIdCard.setError(null);
            binding.etName.setEnabled(true);
            String name = binding.etName.getText().toString();
            // 校验名字
            String regx = "^[\\u4e00-\\u9fa5.·\\u36c3\\u4DAE]{2,}$";
            // Pattern.matches requires the whole string to match, so only characters from the
            // class are allowed, two or more of them. Latin letters or digits anywhere make it
            // fail.
            boolean isRealNameValid = Pattern.matches(regx, name);
            if(TextUtils.isEmpty(name) || !isRealNameValid)
            {
                binding.btnSubmit.setEnabled(false);
                if(TextUtils.isEmpty(name))
                    binding.tilName.setError("姓名不能为空！");
                else
                    binding.tilName.setError("姓名不合法！");
            }else
            {
                // This is the only path that turns submit on: it needs a valid ID and a valid
                // name.
                binding.btnSubmit.setEnabled(true);
                binding.tilName.setError(null);
            }
        }
    }
}
