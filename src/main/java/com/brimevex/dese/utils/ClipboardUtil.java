/*
 * Reads and writes plain text on the system clipboard through ClipboardManager. Clearing is done
 * by writing empty text, not by removing the clip.
 */
package com.brimevex.dese.utils;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;

public class ClipboardUtil {

    /**
     * 获取剪切板内容
     */
    public static String getClipboardText(Context context) {
        String content = null;
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Returns null when there is no clip, when its description lacks plain-text MIME, or when
        // it does not hold exactly one item with text; a null description skips the MIME check.
        if (!clipboardManager.hasPrimaryClip()) {
            return null;
        }
        ClipDescription clipDescription = clipboardManager.getPrimaryClipDescription();
        if (clipDescription != null && !clipDescription.hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
            return null;
        }
        ClipData clipData = clipboardManager.getPrimaryClip();
        if (clipData != null && clipData.getItemCount() == 1) {
            ClipData.Item item = clipData.getItemAt(0);
            if (item != null && item.getText() != null) {
                content = item.getText().toString();
            }
        }
        return content;
    }

    /**
     * 将文本放到剪贴板
     */
    public static void putTextToClipboard(Context context, String text) {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip carries the given text as its first item, and the next lines append an empty
        // second item.
        ClipData clipData = ClipData.newPlainText(null, text);

        ClipData.Item item = new ClipData.Item("");
        clipData.addItem(item);

        clipboardManager.setPrimaryClip(clipData);
    }

    /**
     * 清除剪切板所有内容
     */
    public static void clear(Context context) {
        // Writes an empty-text clip, so hasPrimaryClip stays true afterwards.
        putTextToClipboard(context, "");
    }

}
