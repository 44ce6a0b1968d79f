/*
 * Shows the consent text with the two agreement titles as links without underlines, each opening
 * WebViewActivity on its page. Agree stores the consent flag 1 that MApp reads at start, returns
 * RESULT_OK and finishes. Disagree returns RESULT_CANCELED and closes the whole task.
 */
package com.u7u9.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.u7u9.android.R;
import com.u7u9.android.app.AppCache;
import com.u7u9.android.base.ActivityBase;
import com.u7u9.android.base.WebViewBaseActivity;

import timber.log.Timber;

/**
 * Privacy consent gate: agreeing stores the consent and returns RESULT_OK, disagreeing leaves the
 * app.
 */
public class PrivacyPolicyActivity extends ActivityBase {
    /**
     * These titles are both part of the shown text and the search key in setLink, so the wording
     * must stay the same in both places.
     */
    private static final String USER_AGREEMENT = "《用户协议》";
    private static final String PRIVACY_POLICY = "《隐私协议》";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);

        String text = "欢迎使用本应用！我们非常重视您的个人信息和隐私保护。在使用前，请您仔细阅读"
                + USER_AGREEMENT + "和" + PRIVACY_POLICY
                + "，了解我们收集、使用和保护您信息的方式。点击“同意”即表示您已阅读并同意上述协议。";
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        // Each link is placed by searching the plain text, whose characters match the builder's,
        // so the found indices apply to the builder.
        setLink(builder, text, USER_AGREEMENT, "http://h5.app.example/useragreement.html");
        setLink(builder, text, PRIVACY_POLICY, "http://h5.app.example/privacypolicy.html");

        TextView tvContent = findViewById(R.id.tv_content);
        tvContent.setText(builder);
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        // The spans set above are already MyClickableSpan and are skipped. This call only restyles
        // any other clickable span left in the text.
        stripUnderlines(tvContent);

        findViewById(R.id.btn_agree).setOnClickListener(v -> {
            Timber.tag(TAG).d("agree");
            // Stores 1, the value MApp compares against before calling initSdkAfterAgreePrivate.
            // setResult comes before finish so the caller receives RESULT_OK.
            AppCache.setPrivateAgree(this, 1);
            setResult(RESULT_OK);
            finish();
        });
        // Leaving only this screen would bring the gate straight back from HomeFragment.onResume,
        // so the whole task is closed.
        findViewById(R.id.btn_dis_agree).setOnClickListener(v -> {
            Timber.tag(TAG).d("disagree");
            setResult(RESULT_CANCELED);
            finishAffinity();
        });
    }

    private void setLink(SpannableStringBuilder builder, String text, String title, String url) {
        // Only the first occurrence of the title gets the span. SPAN_EXCLUSIVE_EXCLUSIVE keeps
        // text inserted at either edge out of the span.
        int start = text.indexOf(title);
        builder.setSpan(new MyClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(PrivacyPolicyActivity.this, WebViewActivity.class);
                intent.putExtra(WebViewBaseActivity.KEY_URL, url);
                startActivity(intent);
            }
        }, start, start + title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * A clickable span drawn in the link colour without an underline.
     */
    public abstract static class MyClickableSpan extends ClickableSpan {
        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // super applies the link colour and underline, and the underline is then turned off.
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
        }
    }

    /**
     * Replaces every other ClickableSpan in the text with a MyClickableSpan that forwards the
     * click, so links keep working but lose their underline.
     */
    public static void stripUnderlines(TextView textView) {
        // The text is copied into a SpannableString so its spans can be removed and replaced.
        Spannable s = new SpannableString(textView.getText());
        ClickableSpan[] spans = s.getSpans(0, s.length(), ClickableSpan.class);
        for (ClickableSpan span : spans) {
            if (span instanceof MyClickableSpan) {
                continue;
            }
            int start = s.getSpanStart(span);
            int end = s.getSpanEnd(span);
            int flags = s.getSpanFlags(span);
            s.removeSpan(span);
            // The new span keeps the old range and flags and passes the click on to the removed
            // span.
            s.setSpan(new MyClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    span.onClick(widget);
                }
            }, start, end, flags);
        }
        textView.setText(s);
    }
}
