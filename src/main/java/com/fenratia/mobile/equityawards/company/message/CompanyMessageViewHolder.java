/*
 * Shows a participant's role as a header, the status as the body, and the department as a tappable
 * line that is hidden when the department is empty. The tap handler, a TransferAgentClickListener
 * holding this holder and the model, is passed to r.a on each bind.
 */
package com.fenratia.mobile.equityawards.company.message;

import com.fenratia.mobile.R;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.r;
import com.fenratia.mobile.equityawards.core.ViewModelHolder;
import com.fenratia.mobile.equityawards.viewmodel.summary3.ParticipantInfo;

import org.apache.commons.lang.StringUtils;

public class CompanyMessageViewHolder extends ViewModelHolder<ParticipantInfo> {

    private TextView companyNameView = (TextView)itemView.findViewById(R.id.company_name_header);
    private TextView companyMessageBodyView = (TextView)itemView.findViewById(R.id.company_message_body);
    /**
     * Package-private so TransferAgentClickListener can read it to get a context.
     */
    TextView transferAgentView = (TextView)itemView.findViewById(R.id.company_transfer_agent);

    public CompanyMessageViewHolder(ViewGroup parent) {
        super(parent, R.layout.view_holder_company_message_full);
    }

    @Override
    public void bind(final ParticipantInfo viewModel) {

        companyNameView.setText(viewModel.getRole());
        companyMessageBodyView.setText(viewModel.getStatus());
        r.a(transferAgentView, new TransferAgentClickListener(this, viewModel));

        // StringUtils.isEmpty treats null and "" alike, so either one hides the line.
        if(StringUtils.isEmpty(viewModel.getDepartment())){
            transferAgentView.setVisibility(View.GONE);
        }else{
            transferAgentView.setVisibility(View.VISIBLE);
            transferAgentView.setText(viewModel.getDepartment());
        }
    }
}
