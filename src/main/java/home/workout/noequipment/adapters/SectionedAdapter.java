/*
 * Maps between base positions and sectioned positions, which also count header rows. setSections
 * sorts the headers and places each one at its firstPosition plus the number of headers before it.
 * Every RecyclerView callback first checks, by a linear scan, whether a position is a header:
 * headers are bound here, and any other row is translated back to its base position and passed to
 * base. Base change notices are relayed through an observer.
 */
package home.workout.noequipment.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Arrays;
import java.util.Comparator;

/**
 * Wraps a base adapter and puts a header row (sectionLayout, text in sectionTextId) before the
 * base row each Section names. Base view types pass through unchanged; headers use SECTION_TYPE.
 */
@SuppressWarnings("unchecked")
public class SectionedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** Far from the small view types base adapters use, such as WorkoutAdapter's 0 and 1. */
    static final int SECTION_TYPE = 1000000;

    private final Context context;
    private final int sectionLayout;
    private final int sectionTextId;
    private final RecyclerView.Adapter base;
    /** Sorted by firstPosition. */
    private Section[] sections = new Section[0];

    public SectionedAdapter(Context context, int sectionLayout, int sectionTextId, RecyclerView.Adapter base) {
        this.context = context;
        this.sectionLayout = sectionLayout;
        this.sectionTextId = sectionTextId;
        this.base = base;
        // RecyclerView uses stable ids only if the base adapter provides them.
        setHasStableIds(base.hasStableIds());
        base.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                for (int i = positionStart; i < positionStart + itemCount; i++) {
                    // Each changed base row is translated one by one: with headers before base 0
                    // and base 3, base 3 is notified as position 5.
                    notifyItemChanged(positionToSectionedPosition(i));
                }
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                for (int i = positionStart; i < positionStart + itemCount; i++) {
                    notifyItemChanged(positionToSectionedPosition(i), payload);
                }
            }

            // Headers stay at fixed base positions, so insertions, removals and moves shift rows
            // around them; a full refresh keeps it simple.
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyDataSetChanged();
            }
        });
    }

    public static class Section {
        int firstPosition;
        int sectionedPosition;
        CharSequence title;

        public Section(int firstPosition, CharSequence title) {
            this.firstPosition = firstPosition;
            this.title = title;
        }
    }

    public static class SectionViewHolder extends RecyclerView.ViewHolder {
        public final TextView title;

        public SectionViewHolder(View view, int textId) {
            super(view);
            title = (TextView) view.findViewById(textId);
        }
    }

    /**
     * Replaces the headers. Sections are ordered by firstPosition; the array itself is not changed.
     */
    public void setSections(Section[] newSections) {
        // The caller's array keeps its order, but its Section objects are shared, so their
        // sectionedPosition is overwritten.
        Section[] sorted = Arrays.copyOf(newSections, newSections.length);
        // Arrays.sort on objects is stable, so sections with equal firstPosition keep their given
        // order and become consecutive header rows.
        Arrays.sort(sorted, new Comparator<Section>() {
            @Override
            public int compare(Section a, Section b) {
                return a.firstPosition < b.firstPosition ? -1 : (a.firstPosition == b.firstPosition ? 0 : 1);
            }
        });
        for (int i = 0; i < sorted.length; i++) {
            // i counts the headers placed above this one. Example: firstPositions 0 and 3 give
            // sectionedPositions 0 and 4.
            sorted[i].sectionedPosition = sorted[i].firstPosition + i;
        }
        sections = sorted;
        notifyDataSetChanged();
    }

    private boolean isSectionHeaderPosition(int position) {
        return sectionIndexAt(position) >= 0;
    }

    /** Index in sections of the header at this position, or -1 for a base row. */
    int sectionIndexAt(int sectionedPosition) {
        // A linear scan, so each lookup costs time in proportion to the number of sections.
        for (int i = 0; i < sections.length; i++) {
            if (sections[i].sectionedPosition == sectionedPosition) {
                return i;
            }
        }
        return -1;
    }

    /** Base position of a non-header row; a header maps to -1. */
    private int sectionedPositionToPosition(int sectionedPosition) {
        if (isSectionHeaderPosition(sectionedPosition)) {
            return RecyclerView.NO_POSITION;
        }
        int offset = 0;
        for (Section section : sections) {
            // Counts the headers at or above this position. Example: headers at 0 and 4 and
            // position 5 give offset 2, which is base 3.
            if (section.sectionedPosition > sectionedPosition) {
                break;
            }
            offset++;
        }
        return sectionedPosition - offset;
    }

    private int positionToSectionedPosition(int position) {
        int offset = 0;
        for (Section section : sections) {
            // A header whose firstPosition equals the position sits above that row, so it is
            // counted too.
            if (section.firstPosition > position) {
                break;
            }
            offset++;
        }
        return position + offset;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == SECTION_TYPE) {
            View view = LayoutInflater.from(context).inflate(sectionLayout, parent, false);
            return new SectionViewHolder(view, sectionTextId);
        }
        return base.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A header gets its title from its section; any other row is bound by base with its
        // translated position.
        int index = sectionIndexAt(position);
        if (index >= 0) {
            ((SectionViewHolder) holder).title.setText(sections[index].title);
        } else {
            base.onBindViewHolder(holder, sectionedPositionToPosition(position));
        }
    }

    @Override
    public int getItemViewType(int position) {
        return isSectionHeaderPosition(position)
                ? SECTION_TYPE
                : base.getItemViewType(sectionedPositionToPosition(position));
    }

    @Override
    public long getItemId(int position) {
        return isSectionHeaderPosition(position)
                ? Integer.MAX_VALUE - sectionIndexAt(position)
                : base.getItemId(sectionedPositionToPosition(position));
    }

    @Override
    public int getItemCount() {
        // Every section adds exactly one header row, so 5 base items with 2 sections give 7 rows.
        return base.getItemCount() + sections.length;
    }
}
