/*
 * Renders a StatusMessage as a notice row with a background, an optional icon and a label. bind
 * takes the label text from one of three sources in order: a string resource formatted with
 * arguments, a plain string resource, or the message's raw string.
 */
package com.fenratia.mobile.equityawards.holder.notice;

import com.fenratia.mobile.R;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenratia.mobile.equityawards.core.ViewModelHolder;
import com.fenratia.mobile.equityawards.viewmodel.information.StatusMessage;

public class NoticeHolder extends ViewModelHolder<StatusMessage>
{
    private ViewGroup noticeLayout = (ViewGroup)itemView.findViewById(R.id.notice_layout);
    /**
     * Icon and label are searched inside noticeLayout, so noticeLayout must be declared and
     * initialized before these two fields.
     */
    private ImageView noticeIcon = (ImageView)noticeLayout.findViewById(R.id.notice_icon);
    private TextView noticeLabel = (TextView)noticeLayout.findViewById(R.id.notice_label);

    public NoticeHolder(ViewGroup parent)
    {
        super(parent, R.layout.view_holder_notice);
    }

    @Override
    public void bind(StatusMessage message)
    {
        noticeLayout.setBackgroundResource(message.getBackgroundColor());

        // The icon appears only for dismissible messages; otherwise it is GONE and its background
        // is left untouched.
        if (message.isDismissible())
        {
            noticeIcon.setVisibility(View.VISIBLE);
            noticeIcon.setBackgroundResource(message.getIconResId());
        }
        else
        {
            noticeIcon.setVisibility(View.GONE);
        }
        if (message.hasMessageResId())
        {
            if (message.hasFormatArgs())
            {
                // getString formats the resource with the arguments, e.g. a resource "%1$d items"
                // with arguments {3} gives "3 items".
                String text = itemView.getResources().getString(message.getMessageResId(),
                                                                message.getFormatArgs());
                noticeLabel.setText(text);
            }
            else
            {
                noticeLabel.setText(message.getMessageResId());
            }
        }
        else
        {
            noticeLabel.setText(message.getMessage());
        }
    }
}
