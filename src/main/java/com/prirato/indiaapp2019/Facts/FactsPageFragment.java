package com.prirato.indiaapp2019.Facts;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.prirato.indiaapp2019.R;
import com.prirato.indiaapp2019.Utils.OnViewClickListner;

/**
 * One pager page with a fact and left/right halves. Clicks on the halves go to the hosting
 * activity, which must implement OnViewClickListner.
 */
public class FactsPageFragment extends Fragment {
    private static final String ARG_FACT = "FACT";

    TextView txtFact;
    LinearLayout leftClick, rightClick;
    /**
     * Set in onAttach, before any view exists, so the click listeners below can use it.
     */
    private OnViewClickListner onViewClickListner;

    /**
     * The text goes in the arguments, so a page the system re-creates still shows its fact.
     */
    public static FactsPageFragment newInstance(String fact) {
        FactsPageFragment fragment = new FactsPageFragment();
        Bundle args = new Bundle();
        args.putString(ARG_FACT, fact);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host activity is not an OnViewClickListner.
        onViewClickListner = (OnViewClickListner) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // false: the pager adds the page view to its container itself.
        return inflater.inflate(R.layout.facts_page_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        txtFact = view.findViewById(R.id.txtFact);
        leftClick = view.findViewById(R.id.leftClick);
        rightClick = view.findViewById(R.id.rightClick);

        // requireArguments throws IllegalStateException if the page was built without newInstance.
        txtFact.setText(requireArguments().getString(ARG_FACT));

        // One listener serves both halves, so left and right behave the same apart from the view
        // passed.
        View.OnClickListener forward = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The clicked view is forwarded so the listener can tell left from right by its
                // id.
                onViewClickListner.onItemClick(view);
            }
        };
        leftClick.setOnClickListener(forward);
        rightClick.setOnClickListener(forward);
    }
}
