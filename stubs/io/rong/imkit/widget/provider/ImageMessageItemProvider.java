// Stand-in for RongCloud IM (io.rong.*), which no registry serves: in-memory service and UI kit.
package io.rong.imkit.widget.provider;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.message.ImageMessage;

/**
 * Image bubble: the picture, loaded with Glide from its local uri (the sender's) or its remote
 * one; a tap opens it in an image viewer.
 */
@ProviderTag(messageContent = ImageMessage.class)
public class ImageMessageItemProvider extends IContainerItemProvider.MessageProvider<ImageMessage> {

    @Override
    public View newView(Context context, ViewGroup group) {
        ImageView imageView = new ImageView(context);
        imageView.setAdjustViewBounds(true);
        imageView.setMaxWidth(TextMessageItemProvider.dp(context, 160));
        imageView.setMaxHeight(TextMessageItemProvider.dp(context, 160));
        imageView.setMinimumWidth(TextMessageItemProvider.dp(context, 60));
        imageView.setMinimumHeight(TextMessageItemProvider.dp(context, 60));
        imageView.setBackgroundColor(0xFFDDDDDD);
        return imageView;
    }

    @Override
    public void bindView(View v, int position, ImageMessage content, UIMessage message) {
        Glide.with(v.getContext()).load(uriOf(content)).into((ImageView) v);
    }

    private static Uri uriOf(ImageMessage content) {
        if (content.getLocalUri() != null) {
            return content.getLocalUri();
        }
        return content.getRemoteUri() != null ? content.getRemoteUri() : content.getThumUri();
    }

    @Override
    public Spannable getContentSummary(ImageMessage data) {
        return new SpannableString("[图片]");
    }

    @Override
    public void onItemClick(View view, int position, ImageMessage content, UIMessage message) {
        Uri uri = uriOf(content);
        if (uri == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "image/*")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            view.getContext().startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
        }
    }
}
