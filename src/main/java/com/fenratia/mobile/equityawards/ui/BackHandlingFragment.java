package com.fenratia.mobile.equityawards.ui;

import com.fenratia.mobile.equityawards.viewmodel.awarddetails.EsppEnrollmentViewModel;

public class BackHandlingFragment extends BaseAwardsFragment {
    public static final String TAG = BackHandlingFragment.class.getSimpleName();

    private EsppEnrollmentViewModel viewModel;

    /**
     * setViewModel must be called before this runs; otherwise viewModel is still null here.
     */
    @Override
    protected void onFirstCreate() {
        // Bind the view model to the recycler view.
        recyclerView.setViewModelCollection(viewModel);
        viewModel.start();
    }

    /**
     * Setting the callback first means loading events switch this fragment between progress and
     * content, whichever binding path follows.
     */
    public void setViewModel(EsppEnrollmentViewModel viewModel) {
        // Set this fragment as the listener that receives loading events from the view model.
        viewModel.setCallback(new FragmentViewModelListener(this));

        this.viewModel = viewModel;

        // Bind right away if the recycler view already exists; otherwise onFirstCreate() does it.
        if (recyclerView != null) {
            recyclerView.setViewModelCollection(viewModel);
        }
    }

    @Override
    public boolean isReady() {
        // While on the agreement step, the view model handles the back action itself.
        if (viewModel.isAgreementStep()) {
            // The view model's result is returned as-is, so it alone decides whether the back
            // press counts as handled.
            return viewModel.goBack();
        }

        // Otherwise, the default behavior of handling back buttons takes effect.
        return super.isReady();
    }

    /**
     * Editing means exactly the same as being on the agreement step.
     */
    public boolean isEditing() {
        return viewModel.isAgreementStep();
    }
}
