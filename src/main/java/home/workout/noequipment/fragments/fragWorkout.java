/*
 * Shows the workout categories in a two-column grid and opens the four-week challenge screen when
 * the betterMe image is tapped. The four names and four drawable ids go to WorkoutAdapter2 in
 * matching order, each name at the same index as its image.
 */
package home.workout.noequipment.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import home.workout.noequipment.Activities.fourWeekChallenge;
import home.workout.noequipment.R;
import home.workout.noequipment.adapters.WorkoutAdapter2;

import java.util.ArrayList;
import java.util.List;

public class fragWorkout extends Fragment {

    Unbinder unbinder;

    @BindView(R.id.myRecycler)
    RecyclerView myRecycler;
    @BindView(R.id.betterMe)
    ImageView betterMe;
    WorkoutAdapter2 adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        View v = inflater.inflate(R.layout.frag_workout,container,false);
        unbinder=ButterKnife.bind(this,v);
        List<String> nameList = new ArrayList<String>();
        nameList.add("Full Body");
        nameList.add("Upper Body");
        nameList.add("Lower Body");
        nameList.add("ABS");
        // Two columns per row, so the four categories fill two rows.
        myRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        adapter = new WorkoutAdapter2(nameList, getActivity(), new int[] {R.drawable.fullbody, R.drawable.upperbody, R.drawable.lowerbody, R.drawable.absbackground});
        myRecycler.setAdapter(adapter);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views; calling unbind a second time throws.
        unbinder.unbind();
    }
    @OnClick(R.id.betterMe)
    public void onViewClicked() {
        Intent intent = new Intent(getActivity(), fourWeekChallenge.class);
        startActivity(intent);
    }
}
