/*
 * Supplies the pages of a ViewPager. Each page is inflated from pager_item and labelled with the
 * string at the same index of the items list. For indexes 0 through 8, the page's GridView also
 * gets a StickerAdapter built over a fixed list of boxed hex integers. The page count equals the
 * size of items, so the caller decides the labels and how many pages exist, while the grid
 * contents are fixed in code by index. instantiateItem attaches each page view to the container
 * itself and returns that view as the page key, and destroyItem and isViewFromObject both rely on
 * that key being the inflated LinearLayout.
 */
package app.emoji;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.free.samis.theme.R;

import java.util.ArrayList;

/**
 * A PagerAdapter whose page keys are the page views themselves. The ViewPager calls getCount to
 * size the pager, instantiateItem for each page it wants to keep, and destroyItem for each page it
 * drops. So one position can be instantiated, destroyed and instantiated again many times in one
 * session, and each time it starts from nothing.
 */
public class EmojiPagerAdapter extends PagerAdapter {

    /**
     * Used once to get the LayoutInflater and then handed to every StickerAdapter this class
     * creates. It is held for as long as the adapter lives, so the Context passed in stays
     * referenced for that whole time.
     */
    Context context;
    /**
     * Raw list of page labels, stored as passed. Its size is the page count, and each element is
     * cast to CharSequence when its page is built. An element of another type therefore throws
     * ClassCastException only when that page is first instantiated, not at construction.
     */
    ArrayList items;
    /**
     * Looked up once in the constructor and reused for every page inflation, so instantiateItem
     * never has to query the system service again.
     */
    LayoutInflater inflater;
    int pageIndex=0;


    /**
     * Keeps both references exactly as passed, with no copy of the list. If the caller later
     * changes the items list, the labels and page count seen by later calls change with it.
     * ViewPager expects notifyDataSetChanged after such a change to the count.
     */
    public EmojiPagerAdapter(Context context, ArrayList items) {
        // A null context is not rejected here. It surfaces on the next line, where
        // getSystemService is called on it.
        this.context = context;
        // Assigned by reference, so the adapter and the caller share one list. Nothing in this
        // class adds to it or removes from it.
        this.items = items;

        // getSystemService returns Object, hence the cast. The result is the same kind of inflater
        // LayoutInflater.from(context) would give. Because it is taken from the passed context,
        // pages inflate with that context's theme and resources.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Builds one page in a fixed order: inflate, find views, set the label, attach a grid adapter
     * chosen by position, add to the container, and return the view as key. Every list is rebuilt
     * from literals on each call. A page that was destroyed and then re-created gets a fresh
     * StickerAdapter, and any state the earlier adapter held is gone.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // This one instance is attached to the container and also returned as the key. Because
        // they are the same object, the reference comparison in isViewFromObject can match it.
        View itemView;

        // attachToRoot is false, so the container only supplies layout parameters for the root.
        // The page is attached by addView further down. Passing true as well as calling addView
        // would add one child twice, and ViewGroup rejects that with IllegalStateException.
        itemView = inflater.inflate(R.layout.pager_item, container, false);

        // The lookup runs on the freshly inflated root, so it finds this page's own label view and
        // never another page's. If pager_item has no tv_pager, the result is null and setText
        // below throws NullPointerException.
        TextView textView = (TextView) itemView.findViewById(R.id.tv_pager);

        // Same per-page lookup for the grid. Each page has its own GridView instance, so setting
        // an adapter here never affects a neighbouring page. A missing grid id gives null and only
        // fails once a branch below calls setAdapter.
        GridView gridView = (GridView) itemView.findViewById(R.id.grid);

        // The label is taken from items at the page's own index, cast to CharSequence. Position
        // stays below getCount, so get is in range as long as the list has not shrunk since the
        // pager last read the count. For example, with labels A, B, C, page 1 shows B.
        textView.setText((CharSequence) items.get(position));

        // The nine position checks are separate if statements, not an else-if chain. Each compares
        // against a different constant, so at most one body runs per call, and their order does
        // not change the result.
        if (position==0){

            // Raw ArrayList, so each int literal added below is autoboxed to an Integer. The first
            // literal added becomes index 0 of the list handed to StickerAdapter.
            ArrayList intItems = new ArrayList<>();
            // 92 values for page 0, added in line order. The list is local to this block and is
            // only passed on to the StickerAdapter constructor below.
            intItems.add(0x1F600);
            intItems.add(0x1F603);
            intItems.add(0x1F604);
            intItems.add(0x1F601);
            intItems.add(0x1F606);
            intItems.add(0x1F605);
            intItems.add(0x1F923);
            intItems.add(0x1F602);
            intItems.add(0x1F642);
            intItems.add(0x1F643);
            intItems.add(0x1F609);
            intItems.add(0x1F60A);
            intItems.add(0x1F607);
            intItems.add(0x1F617);
            intItems.add(0x263A);
            intItems.add(0x1F61A);
            intItems.add(0x1F619);
            intItems.add(0x1F60B);
            intItems.add(0x1F61B);
            intItems.add(0x1F61C);
            intItems.add(0x1F61D);
            intItems.add(0x1F911);
            intItems.add(0x1F917);
            intItems.add(0x1F910);
            intItems.add(0x1F610);
            intItems.add(0x1F611);
            intItems.add(0x1F611);
            intItems.add(0x1F60F);
            intItems.add(0x1F612);
            intItems.add(0x1F644);
            intItems.add(0x1F62C);
            intItems.add(0x1F925);
            intItems.add(0x1F60C);
            intItems.add(0x1F614);
            intItems.add(0x1F62A);
            intItems.add(0x1F924);
            intItems.add(0x1F634);
            intItems.add(0x1F637);
            intItems.add(0x1F912);
            intItems.add(0x1F915);
            intItems.add(0x1F922);
            intItems.add(0x1F927);
            intItems.add(0x1F635);
            intItems.add(0x1F920);
            intItems.add(0x1F913);
            intItems.add(0x1F615);
            intItems.add(0x1F61F);
            intItems.add(0x1F641);
            intItems.add(0x1F62E);
            intItems.add(0x1F62F);
            intItems.add(0x1F632);
            intItems.add(0x1F633);
            intItems.add(0x1F626);
            intItems.add(0x1F627);
            intItems.add(0x1F628);
            intItems.add(0x1F630);
            intItems.add(0x1F625);
            intItems.add(0x1F622);
            intItems.add(0x1F62D);
            intItems.add(0x1F631);
            intItems.add(0x1F616);
            intItems.add(0x1F623);
            intItems.add(0x1F61E);
            intItems.add(0x1F613);
            intItems.add(0x1F629);
            intItems.add(0x1F62B);
            intItems.add(0x1F624);
            intItems.add(0x1F620);
            intItems.add(0x1F608);
            intItems.add(0x1F47F);
            intItems.add(0x1F480);
            intItems.add(0x2620);
            intItems.add(0x1F4A9);
            intItems.add(0x1F921);
            intItems.add(0x1F479);
            intItems.add(0x1F47A);
            intItems.add(0x1F47B);
            intItems.add(0x1F47D);
            intItems.add(0x1F47E);
            intItems.add(0x1F916);
            intItems.add(0x1F63A);
            intItems.add(0x1F638);
            intItems.add(0x1F639);
            intItems.add(0x1F63B);
            intItems.add(0x1F63C);
            intItems.add(0x1F63D);
            intItems.add(0x1F640);
            intItems.add(0x1F63F);
            intItems.add(0x1F63E);
            intItems.add(0x1F648);
            intItems.add(0x1F649);
            intItems.add(0x1F64A);

            // A new StickerAdapter is made on every instantiation of page 0, built over this list
            // and the shared context.
            StickerAdapter stickerAdapter = new StickerAdapter(context, intItems);
            // Binding happens before the page is attached to the container. By the time the pager
            // lays the page out, its grid already has data to show.
            gridView.setAdapter(stickerAdapter);

        }
        // Page 1 follows the same build-then-bind pattern as page 0, with its own list.
        if (position==1){

            // Declared inside this block, so reusing the name intItems does not clash with the
            // locals of the other branches. Each branch's list is separate from the others.
            ArrayList intItems = new ArrayList<>();
            // 54 values for page 1, added in line order.
            intItems.add(0x1F48B);
            intItems.add(0x1F48C);
            intItems.add(0x1F498);
            intItems.add(0x1F49D);
            intItems.add(0x1F496);
            intItems.add(0x1F497);
            intItems.add(0x1F493);
            intItems.add(0x1F49E);
            intItems.add(0x1F495);
            intItems.add(0x1F49F);
            intItems.add(0x2763);
            intItems.add(0x1F494);
            intItems.add(0x2764);
            intItems.add(0x1F49B);
            intItems.add(0x1F49A);
            intItems.add(0x1F499);
            intItems.add(0x1F49C);
            intItems.add(0x1F5A4);
            intItems.add(0x1F4AF);
            intItems.add(0x1F4A2);
            intItems.add(0x1F4A5);
            intItems.add(0x1F4AB);
            intItems.add(0x1F4A6);
            intItems.add(0x1F4A8);
            intItems.add(0x1F573);
            intItems.add(0x1F4A3);
            intItems.add(0x1F4AC);
            intItems.add(0x1F441);
            intItems.add(0x1F5E8);
            intItems.add(0x1F5EF);
            intItems.add(0x1F4AD);
            intItems.add(0x1F4A4);
            intItems.add(0x1F490);
            intItems.add(0x1F338);
            intItems.add(0x1F4AE);
            intItems.add(0x1F3F5);
            intItems.add(0x1F339);
            intItems.add(0x1F940);
            intItems.add(0x1F33A);
            intItems.add(0x1F33B);
            intItems.add(0x1F33C);
            intItems.add(0x1F337);
            intItems.add(0x1F331);
            intItems.add(0x1F332);
            intItems.add(0x1F333);
            intItems.add(0x1F334);
            intItems.add(0x1F335);
            intItems.add(0x1F33E);
            intItems.add(0x1F33F);
            intItems.add(0x2618);
            intItems.add(0x1F340);
            intItems.add(0x1F341);
            intItems.add(0x1F342);
            intItems.add(0x1F343);

            // Each instantiation of page 1 gets its own adapter over the list built just above.
            StickerAdapter stickerAdapter = new StickerAdapter(context, intItems);
            // Page 1's grid is bound here. Nothing else in this method touches the grid after this
            // point.
            gridView.setAdapter(stickerAdapter);

        }

        // Page 2 uses the same pattern.
        if (position==2){

            // A fresh list for page 2. Like the others, it holds only boxed Integers.
            ArrayList intItems = new ArrayList<>();

            // 199 values for page 2, added in line order. The list takes values exactly as
            // written, and some values appear more than once.
            intItems.add(0x1F44B);
            intItems.add(0x1F91A);
            intItems.add(0x1F590);
            intItems.add(0x270B);
            intItems.add(0x1F596);
            intItems.add(0x1F44C);
            intItems.add(0x270C);
            intItems.add(0x1F91E);
            intItems.add(0x1F918);
            intItems.add(0x1F919);
            intItems.add(0x1F448);
            intItems.add(0x1F449);
            intItems.add(0x1F446);
            intItems.add(0x1F595);
            intItems.add(0x1F447);
            intItems.add(0x1F44D);
            intItems.add(0x1F44E);
            intItems.add(0x270A);
            intItems.add(0x1F44A);
            intItems.add(0x1F91B);
            intItems.add(0x1F91C);
            intItems.add(0x1F44F);
            intItems.add(0x1F64C);
            intItems.add(0x1F450);
            intItems.add(0x1F91D);
            intItems.add(0x1F64F);
            intItems.add(0x270D);
            intItems.add(0x1F485);
            intItems.add(0x1F933);
            intItems.add(0x1F4AA);
            intItems.add(0x1F442);
            intItems.add(0x1F443);
            intItems.add(0x1F9E0);
            intItems.add(0x1F441);
            intItems.add(0x1F445);
            intItems.add(0x1F444);
            intItems.add(0x1F476);
            intItems.add(0x1F466);
            intItems.add(0x1F467);
            intItems.add(0x1F471);
            intItems.add(0x1F468);
            intItems.add(0x1F471);
            intItems.add(0x1F468);
            intItems.add(0x1F468);
            intItems.add(0x1F468);
            intItems.add(0x1F468);
            intItems.add(0x1F469);
            intItems.add(0x1F471);
            intItems.add(0x1F469);
            intItems.add(0x1F469);
            intItems.add(0x1F469);
            intItems.add(0x1F469);
            intItems.add(0x1F474);
            intItems.add(0x1F475);
            intItems.add(0x1F64D);
            intItems.add(0x1F64D);
            intItems.add(0x1F64D);
            intItems.add(0x1F64E);
            intItems.add(0x1F64E);
            intItems.add(0x1F64E);
            intItems.add(0x1F645);
            intItems.add(0x1F645);
            intItems.add(0x1F645);
            intItems.add(0x1F646);
            intItems.add(0x1F646);
            intItems.add(0x1F646);
            intItems.add(0x1F481);
            intItems.add(0x1F481);
            intItems.add(0x1F481);
            intItems.add(0x1F64B);
            intItems.add(0x1F64B);
            intItems.add(0x1F64B);
            intItems.add(0x1F647);
            intItems.add(0x1F647);
            intItems.add(0x1F647);
            intItems.add(0x1F926);
            intItems.add(0x1F926);
            intItems.add(0x1F926);
            intItems.add(0x1F937);
            intItems.add(0x1F937);
            intItems.add(0x1F937);
            intItems.add(0x1F468);
            intItems.add(0x1F469);
            intItems.add(0x1F468);
            intItems.add(0x1F469);
            intItems.add(0x1F468);
            intItems.add(0x1F469);
            intItems.add(0x1F468);
            intItems.add(0x1F469);
            intItems.add(0x1F468);
            intItems.add(0x1F469);
            intItems.add(0x1F468);
            intItems.add(0x1F469);
            intItems.add(0x1F468);
            intItems.add(0x1F469);
            intItems.add(0x1F468);
            intItems.add(0x1F469);
            intItems.add(0x1F468);
            intItems.add(0x1F468);
            intItems.add(0x1F468);
            intItems.add(0x1F469);
            intItems.add(0x1F468);
            intItems.add(0x1F469);
            intItems.add(0x1F468);
            intItems.add(0x1F469);
            intItems.add(0x1F468);
            intItems.add(0x1F469);
            intItems.add(0x1F468);
            intItems.add(0x1F469);
            intItems.add(0x1F468);
            intItems.add(0x1F469);
            intItems.add(0x1F468);
            intItems.add(0x1F469);
            intItems.add(0x1F46E);
            intItems.add(0x1F46E);
            intItems.add(0x1F46E);
            intItems.add(0x1F575);
            intItems.add(0x1F575);
            intItems.add(0x1F575);
            intItems.add(0x1F482);
            intItems.add(0x1F482);
            intItems.add(0x1F482);
            intItems.add(0x1F477);
            intItems.add(0x1F477);
            intItems.add(0x1F477);
            intItems.add(0x1F934);
            intItems.add(0x1F478);
            intItems.add(0x1F473);
            intItems.add(0x1F473);
            intItems.add(0x1F473);
            intItems.add(0x1F472);
            intItems.add(0x1F935);
            intItems.add(0x1F470);
            intItems.add(0x1F930);
            intItems.add(0x1F47C);
            intItems.add(0x1F385);
            intItems.add(0x1F936);
            intItems.add(0x1F9B8);
            intItems.add(0x1F9B8);
            intItems.add(0x1F9B8);
            intItems.add(0x1F9B9);
            intItems.add(0x1F9B9);
            intItems.add(0x1F9B9);
            intItems.add(0x1F9D9);
            intItems.add(0x1F9D9);
            intItems.add(0x200D);
            intItems.add(0x1F9DA);
            intItems.add(0x1F9DB);
            intItems.add(0x1F9DC);
            intItems.add(0x1F9DD);
            intItems.add(0x1F9DE);
            intItems.add(0x1F9DF);
            intItems.add(0x1F486);
            intItems.add(0x1F487);
            intItems.add(0x1F6B6);
            intItems.add(0x1F3C3);
            intItems.add(0x1F483);
            intItems.add(0x1F57A);
            intItems.add(0x1F574);
            intItems.add(0x1F46F);
            intItems.add(0x1F9D6);
            intItems.add(0x1F9D7);
            intItems.add(0x1F93A);
            intItems.add(0x1F3C7);
            intItems.add(0x26F7);
            intItems.add(0x1F3C2);
            intItems.add(0x1F3CC);
            intItems.add(0x1F3C4);
            intItems.add(0x1F6A3);
            intItems.add(0x1F3CA);
            intItems.add(0x26F9);
            intItems.add(0x1F3CB);
            intItems.add(0x1F6B4);
            intItems.add(0x1F6B5);
            intItems.add(0x1F938);
            intItems.add(0x1F93C);
            intItems.add(0x1F93D);
            intItems.add(0x1F93E);
            intItems.add(0x1F939);
            intItems.add(0x1F9D8);
            intItems.add(0x1F6C0);
            intItems.add(0x1F6CC);
            intItems.add(0x1F46D);
            intItems.add(0x1F46B);
            intItems.add(0x1F46C);
            intItems.add(0x1F48F);
            intItems.add(0x1F491);
            intItems.add(0x1F46A);
            intItems.add(0x1F468);
            intItems.add(0x1F469);
            intItems.add(0x1F468);
            intItems.add(0x1F5E3);
            intItems.add(0x1F464);
            intItems.add(0x1F465);
            intItems.add(0x1F463);
            intItems.add(0x1F9B0);
            intItems.add(0x1F9B1);
            intItems.add(0x1F9B3);
            intItems.add(0x1F9B2);

            // Built from the page 2 list and the context stored at construction.
            StickerAdapter stickerAdapter = new StickerAdapter(context, intItems);
            // Binds page 2's grid. If page 2 is destroyed and rebuilt, this runs again with a
            // newly built list.
            gridView.setAdapter(stickerAdapter);
        }

        // Page 3 uses the same pattern.
        if (position==3){

            // A fresh list for page 3, built from scratch on every call that reaches this branch.
            ArrayList intItems = new ArrayList<>();
            // 98 values for page 3, added in line order.
            intItems.add(0x1F435);
            intItems.add(0x1F412);
            intItems.add(0x1F98D);
            intItems.add(0x1F436);
            intItems.add(0x1F415);
            intItems.add(0x1F429);
            intItems.add(0x1F43A);
            intItems.add(0x1F98A);
            intItems.add(0x1F99D);
            intItems.add(0x1F431);
            intItems.add(0x1F408);
            intItems.add(0x1F981);
            intItems.add(0x1F42F);
            intItems.add(0x1F405);
            intItems.add(0x1F406);
            intItems.add(0x1F434);
            intItems.add(0x1F40E);
            intItems.add(0x1F984);
            intItems.add(0x1F993);
            intItems.add(0x1F98C);
            intItems.add(0x1F42E);
            intItems.add(0x1F402);
            intItems.add(0x1F403);
            intItems.add(0x1F404);
            intItems.add(0x1F437);
            intItems.add(0x1F416);
            intItems.add(0x1F417);
            intItems.add(0x1F43D);
            intItems.add(0x1F40F);
            intItems.add(0x1F411);
            intItems.add(0x1F410);
            intItems.add(0x1F42A);
            intItems.add(0x1F42B);
            intItems.add(0x1F999);
            intItems.add(0x1F992);
            intItems.add(0x1F418);
            intItems.add(0x1F98F);
            intItems.add(0x1F99B);
            intItems.add(0x1F42D);
            intItems.add(0x1F401);
            intItems.add(0x1F400);
            intItems.add(0x1F439);
            intItems.add(0x1F430);
            intItems.add(0x1F407);
            intItems.add(0x1F43F);
            intItems.add(0x1F994);
            intItems.add(0x1F987);
            intItems.add(0x1F43B);
            intItems.add(0x1F428);
            intItems.add(0x1F43C);
            intItems.add(0x1F998);
            intItems.add(0x1F9A1);
            intItems.add(0x1F43E);
            intItems.add(0x1F983);
            intItems.add(0x1F414);
            intItems.add(0x1F413);
            intItems.add(0x1F423);
            intItems.add(0x1F424);
            intItems.add(0x1F425);
            intItems.add(0x1F426);
            intItems.add(0x1F427);
            intItems.add(0x1F54A);
            intItems.add(0x1F985);
            intItems.add(0x1F986);
            intItems.add(0x1F9A2);
            intItems.add(0x1F989);
            intItems.add(0x1F99A);
            intItems.add(0x1F99C);
            intItems.add(0x1F438);
            intItems.add(0x1F40A);
            intItems.add(0x1F422);
            intItems.add(0x1F98E);
            intItems.add(0x1F40D);
            intItems.add(0x1F432);
            intItems.add(0x1F409);
            intItems.add(0x1F995);
            intItems.add(0x1F996);
            intItems.add(0x1F433);
            intItems.add(0x1F40B);
            intItems.add(0x1F42C);
            intItems.add(0x1F41F);
            intItems.add(0x1F420);
            intItems.add(0x1F421);
            intItems.add(0x1F988);
            intItems.add(0x1F419);
            intItems.add(0x1F41A);
            intItems.add(0x1F40C);
            intItems.add(0x1F98B);
            intItems.add(0x1F41B);
            intItems.add(0x1F41C);
            intItems.add(0x1F41D);
            intItems.add(0x1F41E);
            intItems.add(0x1F997);
            intItems.add(0x1F578);
            intItems.add(0x1F577);
            intItems.add(0x1F982);
            intItems.add(0x1F99F);
            intItems.add(0x1F9A0);

            // Each instantiation of page 3 creates its own StickerAdapter over the list above.
            StickerAdapter stickerAdapter = new StickerAdapter(context, intItems);
            // Binds page 3's grid before the page is added to the container.
            gridView.setAdapter(stickerAdapter);

        }

        // Page 4 uses the same pattern.
        if (position==4){

            // A fresh list for page 4, with int literals autoboxed to Integer.
            ArrayList intItems = new ArrayList<>();
            // 112 values for page 4, added in line order.
            intItems.add(0x1F347);
            intItems.add(0x1F348);
            intItems.add(0x1F349);
            intItems.add(0x1F34A);
            intItems.add(0x1F34B);
            intItems.add(0x1F34C);
            intItems.add(0x1F34D);
            intItems.add(0x1F96D);
            intItems.add(0x1F34E);
            intItems.add(0x1F34F);
            intItems.add(0x1F350);
            intItems.add(0x1F351);
            intItems.add(0x1F352);
            intItems.add(0x1F353);
            intItems.add(0x1F95D);
            intItems.add(0x1F345);
            intItems.add(0x1F965);
            intItems.add(0x1F951);
            intItems.add(0x1F346);
            intItems.add(0x1F954);
            intItems.add(0x1F955);
            intItems.add(0x1F33D);
            intItems.add(0x1F336);
            intItems.add(0x1F952);
            intItems.add(0x1F96C);
            intItems.add(0x1F966);
            intItems.add(0x1F344);
            intItems.add(0x1F95C);
            intItems.add(0x1F330);
            intItems.add(0x1F35E);
            intItems.add(0x1F950);
            intItems.add(0x1F956);
            intItems.add(0x1F968);
            intItems.add(0x1F96F);
            intItems.add(0x1F95E);
            intItems.add(0x1F9C0);
            intItems.add(0x1F356);
            intItems.add(0x1F357);
            intItems.add(0x1F969);
            intItems.add(0x1F953);
            intItems.add(0x1F354);
            intItems.add(0x1F35F);
            intItems.add(0x1F355);
            intItems.add(0x1F32D);
            intItems.add(0x1F96A);
            intItems.add(0x1F32E);
            intItems.add(0x1F32F);
            intItems.add(0x1F959);
            intItems.add(0x1F95A);
            intItems.add(0x1F373);
            intItems.add(0x1F958);
            intItems.add(0x1F372);
            intItems.add(0x1F963);
            intItems.add(0x1F957);
            intItems.add(0x1F37F);
            intItems.add(0x1F9C2);
            intItems.add(0x1F96B);
            intItems.add(0x1F371);
            intItems.add(0x1F358);
            intItems.add(0x1F359);
            intItems.add(0x1F35A);
            intItems.add(0x1F35B);
            intItems.add(0x1F35C);
            intItems.add(0x1F35D);
            intItems.add(0x1F360);
            intItems.add(0x1F362);
            intItems.add(0x1F363);
            intItems.add(0x1F364);
            intItems.add(0x1F365);
            intItems.add(0x1F96E);
            intItems.add(0x1F361);
            intItems.add(0x1F95F);
            intItems.add(0x1F960);
            intItems.add(0x1F961);
            intItems.add(0x1F980);
            intItems.add(0x1F99E);
            intItems.add(0x1F990);
            intItems.add(0x1F991);
            intItems.add(0x1F366);
            intItems.add(0x1F367);
            intItems.add(0x1F368);
            intItems.add(0x1F369);
            intItems.add(0x1F36A);
            intItems.add(0x1F382);
            intItems.add(0x1F370);
            intItems.add(0x1F9C1);
            intItems.add(0x1F967);
            intItems.add(0x1F36B);
            intItems.add(0x1F36C);
            intItems.add(0x1F36D);
            intItems.add(0x1F36E);
            intItems.add(0x1F36F);
            intItems.add(0x1F37C);
            intItems.add(0x1F95B);
            intItems.add(0x2615);
            intItems.add(0x1F375);
            intItems.add(0x1F376);
            intItems.add(0x1F37E);
            intItems.add(0x1F377);
            intItems.add(0x1F378);
            intItems.add(0x1F379);
            intItems.add(0x1F37A);
            intItems.add(0x1F37B);
            intItems.add(0x1F942);
            intItems.add(0x1F943);
            intItems.add(0x1F964);
            intItems.add(0x1F962);
            intItems.add(0x1F37D);
            intItems.add(0x1F374);
            intItems.add(0x1F944);
            intItems.add(0x1F52A);
            intItems.add(0x1F3FA);

            // A new adapter for page 4 over the list built above.
            StickerAdapter stickerAdapter = new StickerAdapter(context, intItems);
            // Binds page 4's grid. The other pages' grids are separate views and are not affected.
            gridView.setAdapter(stickerAdapter);

        }

        // Page 5 uses the same pattern.
        if (position==5){

            // A fresh list for page 5, local to this block.
            ArrayList intItems = new ArrayList<>();
            // 204 values for page 5, added in line order.
            intItems.add(0x1F30D);
            intItems.add(0x1F30E);
            intItems.add(0x1F30F);
            intItems.add(0x1F310);
            intItems.add(0x1F5FA);
            intItems.add(0x1F5FE);
            intItems.add(0x1F9ED);
            intItems.add(0x1F3D4);
            intItems.add(0x26F0);
            intItems.add(0x1F30B);
            intItems.add(0x1F5FB);
            intItems.add(0x1F3D5);
            intItems.add(0x1F3D6);
            intItems.add(0x1F3DC);
            intItems.add(0x1F3DD);
            intItems.add(0x1F3DE);
            intItems.add(0x1F3DF);
            intItems.add(0x1F3DB);
            intItems.add(0x1F3D7);
            intItems.add(0x1F9F1);
            intItems.add(0x1F3D8);
            intItems.add(0x1F3DA);
            intItems.add(0x1F3E0);
            intItems.add(0x1F3E1);
            intItems.add(0x1F3E2);
            intItems.add(0x1F3E3);
            intItems.add(0x1F3E4);
            intItems.add(0x1F3E5);
            intItems.add(0x1F3E6);
            intItems.add(0x1F3E8);
            intItems.add(0x1F3E9);
            intItems.add(0x1F3EA);
            intItems.add(0x1F3EB);
            intItems.add(0x1F3EC);
            intItems.add(0x1F3ED);
            intItems.add(0x1F3EF);
            intItems.add(0x1F3F0);
            intItems.add(0x1F492);
            intItems.add(0x1F5FC);
            intItems.add(0x1F5FD);
            intItems.add(0x26EA);
            intItems.add(0x1F54C);
            intItems.add(0x1F54D);
            intItems.add(0x26E9);
            intItems.add(0x1F54B);
            intItems.add(0x26F2);
            intItems.add(0x26FA);
            intItems.add(0x1F301);
            intItems.add(0x1F303);
            intItems.add(0x1F3D9);
            intItems.add(0x1F304);
            intItems.add(0x1F305);
            intItems.add(0x1F306);
            intItems.add(0x1F307);
            intItems.add(0x1F309);
            intItems.add(0x2668);
            intItems.add(0x1F30C);
            intItems.add(0x1F3A0);
            intItems.add(0x1F3A1);
            intItems.add(0x1F3A2);
            intItems.add(0x1F488);
            intItems.add(0x1F3AA);
            intItems.add(0x1F682);
            intItems.add(0x1F683);
            intItems.add(0x1F684);
            intItems.add(0x1F685);
            intItems.add(0x1F686);
            intItems.add(0x1F687);
            intItems.add(0x1F688);
            intItems.add(0x1F689);
            intItems.add(0x1F68A);
            intItems.add(0x1F69D);
            intItems.add(0x1F69E);
            intItems.add(0x1F68B);
            intItems.add(0x1F68C);
            intItems.add(0x1F68D);
            intItems.add(0x1F68E);
            intItems.add(0x1F690);
            intItems.add(0x1F691);
            intItems.add(0x1F692);
            intItems.add(0x1F693);
            intItems.add(0x1F694);
            intItems.add(0x1F695);
            intItems.add(0x1F696);
            intItems.add(0x1F697);
            intItems.add(0x1F698);
            intItems.add(0x1F699);
            intItems.add(0x1F69A);
            intItems.add(0x1F69B);
            intItems.add(0x1F69C);
            intItems.add(0x1F3CE);
            intItems.add(0x1F3CD);
            intItems.add(0x1F6F5);
            intItems.add(0x1F6B2);
            intItems.add(0x1F6F4);
            intItems.add(0x1F6F9);
            intItems.add(0x1F68F);
            intItems.add(0x1F6E3);
            intItems.add(0x1F6E4);
            intItems.add(0x1F6E2);
            intItems.add(0x26FD);
            intItems.add(0x1F6A8);
            intItems.add(0x1F6A5);
            intItems.add(0x1F6A6);
            intItems.add(0x1F6D1);
            intItems.add(0x1F6A7);
            intItems.add(0x2693);
            intItems.add(0x26F5);
            intItems.add(0x1F6F6);
            intItems.add(0x1F6A4);
            intItems.add(0x1F6F3);
            intItems.add(0x26F4);
            intItems.add(0x1F6E5);
            intItems.add(0x1F6A2);
            intItems.add(0x2708);
            intItems.add(0x1F6E9);
            intItems.add(0x1F6EB);
            intItems.add(0x1F6EC);
            intItems.add(0x1F4BA);
            intItems.add(0x1F681);
            intItems.add(0x1F69F);
            intItems.add(0x1F6A0);
            intItems.add(0x1F6A1);
            intItems.add(0x1F6F0);
            intItems.add(0x1F680);
            intItems.add(0x1F6F8);
            intItems.add(0x1F6CE);
            intItems.add(0x1F9F3);
            intItems.add(0x231B);
            intItems.add(0x23F3);
            intItems.add(0x231A);
            intItems.add(0x23F0);
            intItems.add(0x23F1);
            intItems.add(0x23F2);
            intItems.add(0x1F570);
            intItems.add(0x1F55B);
            intItems.add(0x1F567);
            intItems.add(0x1F550);
            intItems.add(0x1F55C);
            intItems.add(0x1F551);
            intItems.add(0x1F55D);
            intItems.add(0x1F552);
            intItems.add(0x1F55E);
            intItems.add(0x1F553);
            intItems.add(0x1F55F);
            intItems.add(0x1F554);
            intItems.add(0x1F560);
            intItems.add(0x1F555);
            intItems.add(0x1F561);
            intItems.add(0x1F556);
            intItems.add(0x1F562);
            intItems.add(0x1F557);
            intItems.add(0x1F563);
            intItems.add(0x1F558);
            intItems.add(0x1F564);
            intItems.add(0x1F559);
            intItems.add(0x1F565);
            intItems.add(0x1F55A);
            intItems.add(0x1F566);
            intItems.add(0x1F311);
            intItems.add(0x1F312);
            intItems.add(0x1F313);
            intItems.add(0x1F314);
            intItems.add(0x1F315);
            intItems.add(0x1F316);
            intItems.add(0x1F317);
            intItems.add(0x1F318);
            intItems.add(0x1F319);
            intItems.add(0x1F31A);
            intItems.add(0x1F31B);
            intItems.add(0x1F31C);
            intItems.add(0x1F321);
            intItems.add(0x2600);
            intItems.add(0x1F31D);
            intItems.add(0x1F31E);
            intItems.add(0x2B50);
            intItems.add(0x1F31F);
            intItems.add(0x1F320);
            intItems.add(0x2601);
            intItems.add(0x26C5);
            intItems.add(0x26C8);
            intItems.add(0x1F324);
            intItems.add(0x1F325);
            intItems.add(0x1F326);
            intItems.add(0x1F327);
            intItems.add(0x1F328);
            intItems.add(0x1F329);
            intItems.add(0x1F32A);
            intItems.add(0x1F32B);
            intItems.add(0x1F32C);
            intItems.add(0x1F300);
            intItems.add(0x1F308);
            intItems.add(0x1F302);
            intItems.add(0x2602);
            intItems.add(0x2614);
            intItems.add(0x26F1);
            intItems.add(0x26A1);
            intItems.add(0x2744);
            intItems.add(0x2603);
            intItems.add(0x26C4);
            intItems.add(0x2604);
            intItems.add(0x1F525);
            intItems.add(0x1F4A7);
            intItems.add(0x1F30A);

            // A new adapter for page 5 over the list built above.
            StickerAdapter stickerAdapter = new StickerAdapter(context, intItems);
            // Binds page 5's grid before the page is attached.
            gridView.setAdapter(stickerAdapter);

        }
        // Page 6 uses the same pattern.
        if (position==6){

            // A fresh list for page 6, rebuilt on every instantiation of that page.
            ArrayList intItems = new ArrayList<>();
            // 75 values for page 6, added in line order. This is the second shortest list after
            // page 1's 54.
            intItems.add(0x1F383);
            intItems.add(0x1F384);
            intItems.add(0x1F386);
            intItems.add(0x1F387);
            intItems.add(0x1F9E8);
            intItems.add(0x2728);
            intItems.add(0x1F388);
            intItems.add(0x1F389);
            intItems.add(0x1F38A);
            intItems.add(0x1F38B);
            intItems.add(0x1F38D);
            intItems.add(0x1F38E);
            intItems.add(0x1F38F);
            intItems.add(0x1F390);
            intItems.add(0x1F391);
            intItems.add(0x1F9E7);
            intItems.add(0x1F380);
            intItems.add(0x1F381);
            intItems.add(0x1F397);
            intItems.add(0x1F39F);
            intItems.add(0x1F396);
            intItems.add(0x1F3C6);
            intItems.add(0x1F3C5);
            intItems.add(0x1F947);
            intItems.add(0x1F948);
            intItems.add(0x1F949);
            intItems.add(0x26BD);
            intItems.add(0x26BE);
            intItems.add(0x1F94E);
            intItems.add(0x1F3C0);
            intItems.add(0x1F3D0);
            intItems.add(0x1F3C8);
            intItems.add(0x1F3C9);
            intItems.add(0x1F3BE);
            intItems.add(0x1F94F);
            intItems.add(0x1F3B3);
            intItems.add(0x1F3CF);
            intItems.add(0x1F3D1);
            intItems.add(0x1F3D2);
            intItems.add(0x1F94D);
            intItems.add(0x1F3D3);
            intItems.add(0x1F3F8);
            intItems.add(0x1F94A);
            intItems.add(0x1F94B);
            intItems.add(0x1F945);
            intItems.add(0x26F3);
            intItems.add(0x26F8);
            intItems.add(0x1F3A3);
            intItems.add(0x1F3BD);
            intItems.add(0x1F3BF);
            intItems.add(0x1F6F7);
            intItems.add(0x1F94C);
            intItems.add(0x1F3AF);
            intItems.add(0x1F3B1);
            intItems.add(0x1F52E);
            intItems.add(0x1F9FF);
            intItems.add(0x1F3AE);
            intItems.add(0x1F579);
            intItems.add(0x1F3B0);
            intItems.add(0x1F3B2);
            intItems.add(0x1F9E9);
            intItems.add(0x1F9F8);
            intItems.add(0x2660);
            intItems.add(0x2665);
            intItems.add(0x2666);
            intItems.add(0x2663);
            intItems.add(0x265F);
            intItems.add(0x1F0CF);
            intItems.add(0x1F004);
            intItems.add(0x1F3B4);
            intItems.add(0x1F3AD);
            intItems.add(0x1F5BC);
            intItems.add(0x1F3A8);
            intItems.add(0x1F9F5);
            intItems.add(0x1F9F6);

            // A new adapter for page 6 over the list built above.
            StickerAdapter stickerAdapter = new StickerAdapter(context, intItems);
            // Binds page 6's grid. Nothing later in this method changes it.
            gridView.setAdapter(stickerAdapter);

        }
        // Page 7 uses the same pattern.
        if (position==7){

            // A fresh list for page 7 of boxed Integers.
            ArrayList intItems = new ArrayList<>();
            // 218 values for page 7, added in line order. This is the longest list in the adapter,
            // so it is also the most boxing work per instantiation.
            intItems.add(0x1F453);
            intItems.add(0x1F576);
            intItems.add(0x1F97D);
            intItems.add(0x1F97C);
            intItems.add(0x1F454);
            intItems.add(0x1F455);
            intItems.add(0x1F456);
            intItems.add(0x1F9E3);
            intItems.add(0x1F9E4);
            intItems.add(0x1F9E5);
            intItems.add(0x1F9E6);
            intItems.add(0x1F457);
            intItems.add(0x1F458);
            intItems.add(0x1F459);
            intItems.add(0x1F45A);
            intItems.add(0x1F45B);
            intItems.add(0x1F45C);
            intItems.add(0x1F45D);
            intItems.add(0x1F6CD);
            intItems.add(0x1F392);
            intItems.add(0x1F45E);
            intItems.add(0x1F45F);
            intItems.add(0x1F97E);
            intItems.add(0x1F97F);
            intItems.add(0x1F460);
            intItems.add(0x1F461);
            intItems.add(0x1F462);
            intItems.add(0x1F451);
            intItems.add(0x1F452);
            intItems.add(0x1F3A9);
            intItems.add(0x1F393);
            intItems.add(0x1F9E2);
            intItems.add(0x26D1);
            intItems.add(0x1F4FF);
            intItems.add(0x1F484);
            intItems.add(0x1F48D);
            intItems.add(0x1F48E);
            intItems.add(0x1F507);
            intItems.add(0x1F508);
            intItems.add(0x1F509);
            intItems.add(0x1F50A);
            intItems.add(0x1F4E2);
            intItems.add(0x1F4E3);
            intItems.add(0x1F4EF);
            intItems.add(0x1F514);
            intItems.add(0x1F515);
            intItems.add(0x1F3BC);
            intItems.add(0x1F3B5);
            intItems.add(0x1F3B6);
            intItems.add(0x1F399);
            intItems.add(0x1F39A);
            intItems.add(0x1F39B);
            intItems.add(0x1F3A4);
            intItems.add(0x1F3A7);
            intItems.add(0x1F4FB);
            intItems.add(0x1F3B7);
            intItems.add(0x1F3B8);
            intItems.add(0x1F3B9);
            intItems.add(0x1F3BA);
            intItems.add(0x1F3BB);
            intItems.add(0x1F941);
            intItems.add(0x1F4F1);
            intItems.add(0x1F4F2);
            intItems.add(0x260E);
            intItems.add(0x1F4DE);
            intItems.add(0x1F4DF);
            intItems.add(0x1F4E0);
            intItems.add(0x1F50B);
            intItems.add(0x1F50C);
            intItems.add(0x1F4BB);
            intItems.add(0x1F5A5);
            intItems.add(0x1F5A8);
            intItems.add(0x2328);
            intItems.add(0x1F5B1);
            intItems.add(0x1F5B2);
            intItems.add(0x1F4BD);
            intItems.add(0x1F4BE);
            intItems.add(0x1F4BF);
            intItems.add(0x1F4C0);
            intItems.add(0x1F9EE);
            intItems.add(0x1F3A5);
            intItems.add(0x1F39E);
            intItems.add(0x1F4FD);
            intItems.add(0x1F3AC);
            intItems.add(0x1F4FA);
            intItems.add(0x1F4F7);
            intItems.add(0x1F4F8);
            intItems.add(0x1F4F9);
            intItems.add(0x1F4FC);
            intItems.add(0x1F50D);
            intItems.add(0x1F50E);
            intItems.add(0x1F56F);
            intItems.add(0x1F4A1);
            intItems.add(0x1F526);
            intItems.add(0x1F3EE);
            intItems.add(0x1F4D4);
            intItems.add(0x1F4D5);
            intItems.add(0x1F4D6);
            intItems.add(0x1F4D7);
            intItems.add(0x1F4D8);
            intItems.add(0x1F4D9);
            intItems.add(0x1F4DA);
            intItems.add(0x1F4D3);
            intItems.add(0x1F4D2);
            intItems.add(0x1F4C3);
            intItems.add(0x1F4DC);
            intItems.add(0x1F4C4);
            intItems.add(0x1F4F0);
            intItems.add(0x1F5DE);
            intItems.add(0x1F4D1);
            intItems.add(0x1F516);
            intItems.add(0x1F3F7);
            intItems.add(0x1F4B0);
            intItems.add(0x1F4B4);
            intItems.add(0x1F4B5);
            intItems.add(0x1F4B6);
            intItems.add(0x1F4B7);
            intItems.add(0x1F4B8);
            intItems.add(0x1F4B3);
            intItems.add(0x1F9FE);
            intItems.add(0x1F4B9);
            intItems.add(0x1F4B1);
            intItems.add(0x1F4B2);
            intItems.add(0x2709);
            intItems.add(0x1F4E7);
            intItems.add(0x1F4E8);
            intItems.add(0x1F4E9);
            intItems.add(0x1F4E4);
            intItems.add(0x1F4E5);
            intItems.add(0x1F4E6);
            intItems.add(0x1F4EB);
            intItems.add(0x1F4EA);
            intItems.add(0x1F4EC);
            intItems.add(0x1F4ED);
            intItems.add(0x1F4EE);
            intItems.add(0x1F5F3);
            intItems.add(0x270F);
            intItems.add(0x2712);
            intItems.add(0x1F58B);
            intItems.add(0x1F58A);
            intItems.add(0x1F58C);
            intItems.add(0x1F58D);
            intItems.add(0x1F4DD);
            intItems.add(0x1F4BC);
            intItems.add(0x1F4C1);
            intItems.add(0x1F4C2);
            intItems.add(0x1F5C2);
            intItems.add(0x1F4C5);
            intItems.add(0x1F4C6);
            intItems.add(0x1F5D2);
            intItems.add(0x1F5D3);
            intItems.add(0x1F4C7);
            intItems.add(0x1F4C8);
            intItems.add(0x1F4C9);
            intItems.add(0x1F4CA);
            intItems.add(0x1F4CB);
            intItems.add(0x1F4CC);
            intItems.add(0x1F4CD);
            intItems.add(0x1F4CE);
            intItems.add(0x1F587);
            intItems.add(0x1F4CF);
            intItems.add(0x1F4D0);
            intItems.add(0x2702);
            intItems.add(0x1F5C3);
            intItems.add(0x1F5C4);
            intItems.add(0x1F5D1);
            intItems.add(0x1F512);
            intItems.add(0x1F513);
            intItems.add(0x1F50F);
            intItems.add(0x1F510);
            intItems.add(0x1F511);
            intItems.add(0x1F5DD);
            intItems.add(0x1F528);
            intItems.add(0x26CF);
            intItems.add(0x2692);
            intItems.add(0x1F6E0);
            intItems.add(0x1F5E1);
            intItems.add(0x2694);
            intItems.add(0x1F52B);
            intItems.add(0x1F3F9);
            intItems.add(0x1F6E1);
            intItems.add(0x1F527);
            intItems.add(0x1F529);
            intItems.add(0x2699);
            intItems.add(0x1F5DC);
            intItems.add(0x2696);
            intItems.add(0x1F517);
            intItems.add(0x26D3);
            intItems.add(0x1F9F0);
            intItems.add(0x1F9F2);
            intItems.add(0x2697);
            intItems.add(0x1F9EA);
            intItems.add(0x1F9EB);
            intItems.add(0x1F9EC);
            intItems.add(0x1F52C);
            intItems.add(0x1F52D);
            intItems.add(0x1F4E1);
            intItems.add(0x1F489);
            intItems.add(0x1F6AA);
            intItems.add(0x1F6AA);
            intItems.add(0x1F6CF);
            intItems.add(0x1F6CB);
            intItems.add(0x1F6BD);
            intItems.add(0x1F6BF);
            intItems.add(0x1F6C1);
            intItems.add(0x1F9F4);
            intItems.add(0x1F9F7);
            intItems.add(0x1F9F9);
            intItems.add(0x1F9FA);
            intItems.add(0x1F9FB);
            intItems.add(0x1F9FC);
            intItems.add(0x1F9FD);
            intItems.add(0x1F9EF);
            intItems.add(0x1F6D2);
            intItems.add(0x1F6AC);
            intItems.add(0x26B0);
            intItems.add(0x26B1);
            intItems.add(0x1F5FF);

            // A new adapter for page 7 over the list built above.
            StickerAdapter stickerAdapter = new StickerAdapter(context, intItems);
            // Binds page 7's grid before the page is attached to the container.
            gridView.setAdapter(stickerAdapter);

        }

        // Position 8 is the highest index with grid contents. Any position from 9 up falls through
        // every check, and its grid is left without an adapter.
        if (position==8){

            // A fresh list for page 8, built and handed over like the others.
            ArrayList intItems = new ArrayList<>();
            // 210 values for page 8, added in line order. Small literals are boxed the same way as
            // the large ones.
            intItems.add(0x1F3E7);
            intItems.add(0x1F6AE);
            intItems.add(0x1F6B0);
            intItems.add(0x267F);
            intItems.add(0x1F6B9);
            intItems.add(0x1F6BA);
            intItems.add(0x1F6BB);
            intItems.add(0x1F6BC);
            intItems.add(0x1F6BE);
            intItems.add(0x1F6C2);
            intItems.add(0x1F6C3);
            intItems.add(0x1F6C4);
            intItems.add(0x1F6C5);
            intItems.add(0x26A0);
            intItems.add(0x1F6B8);
            intItems.add(0x26D4);
            intItems.add(0x1F6AB);
            intItems.add(0x1F6B3);
            intItems.add(0x1F6AD);
            intItems.add(0x1F6AF);
            intItems.add(0x1F6B1);
            intItems.add(0x1F6B7);
            intItems.add(0x1F4F5);
            intItems.add(0x1F51E);
            intItems.add(0x2622);
            intItems.add(0x2623);
            intItems.add(0x2B06);
            intItems.add(0x2197);
            intItems.add(0x27A1);
            intItems.add(0x2198);
            intItems.add(0x2B07);
            intItems.add(0x2199);
            intItems.add(0x2B05);
            intItems.add(0x2196);
            intItems.add(0x2195);
            intItems.add(0x2194);
            intItems.add(0x21A9);
            intItems.add(0x21AA);
            intItems.add(0x2934);
            intItems.add(0x2935);
            intItems.add(0x1F503);
            intItems.add(0x1F504);
            intItems.add(0x1F519);
            intItems.add(0x1F51A);
            intItems.add(0x1F51B);
            intItems.add(0x1F51C);
            intItems.add(0x1F51D);
            intItems.add(0x1F6D0);
            intItems.add(0x269B);
            intItems.add(0x1F549);
            intItems.add(0x2721);
            intItems.add(0x2638);
            intItems.add(0x262F);
            intItems.add(0x271D);
            intItems.add(0x2626);
            intItems.add(0x262A);
            intItems.add(0x262E);
            intItems.add(0x1F54E);
            intItems.add(0x1F52F);
            intItems.add(0x2648);
            intItems.add(0x2649);
            intItems.add(0x264A);
            intItems.add(0x264B);
            intItems.add(0x264C);
            intItems.add(0x264D);
            intItems.add(0x264E);
            intItems.add(0x264F);
            intItems.add(0x2650);
            intItems.add(0x2651);
            intItems.add(0x2652);
            intItems.add(0x2653);
            intItems.add(0x26CE);
            intItems.add(0x1F500);
            intItems.add(0x1F501);
            intItems.add(0x1F502);
            intItems.add(0x25B6);
            intItems.add(0x23E9);
            intItems.add(0x23ED);
            intItems.add(0x23EF);
            intItems.add(0x25C0);
            intItems.add(0x23EA);
            intItems.add(0x23EE);
            intItems.add(0x1F53C);
            intItems.add(0x23EB);
            intItems.add(0x1F53D);
            intItems.add(0x23EC);
            intItems.add(0x23F8);
            intItems.add(0x23F9);
            intItems.add(0x23FA);
            intItems.add(0x23CF);
            intItems.add(0x1F3A6);
            intItems.add(0x1F505);
            intItems.add(0x1F506);
            intItems.add(0x1F4F6);
            intItems.add(0x1F4F3);
            intItems.add(0x1F4F4);
            intItems.add(0x2640);
            intItems.add(0x2642);
            intItems.add(0x2695);
            intItems.add(0x267E);
            intItems.add(0x267B);
            intItems.add(0x269C);
            intItems.add(0x1F531);
            intItems.add(0x1F4DB);
            intItems.add(0x1F530);
            intItems.add(0x2B55);
            intItems.add(0x2705);
            intItems.add(0x2611);
            intItems.add(0x2714);
            intItems.add(0x2716);
            intItems.add(0x274C);
            intItems.add(0x274E);
            intItems.add(0x2795);
            intItems.add(0x2796);
            intItems.add(0x2797);
            intItems.add(0x27B0);
            intItems.add(0x27BF);
            intItems.add(0x303D);
            intItems.add(0x2733);
            intItems.add(0x2734);
            intItems.add(0x2747);
            intItems.add(0x203C);
            intItems.add(0x2049);
            intItems.add(0x2753);
            intItems.add(0x2754);
            intItems.add(0x2755);
            intItems.add(0x2757);
            intItems.add(0x3030);
            intItems.add(0x00A9);
            intItems.add(0x00AE);
            intItems.add(0x2122);
            intItems.add(0x23);
            intItems.add(0x2A);
            intItems.add(0x30);
            intItems.add(0x31);
            intItems.add(0x32);
            intItems.add(0x33);
            intItems.add(0x34);
            intItems.add(0x35);
            intItems.add(0x36);
            intItems.add(0x37);
            intItems.add(0x38);
            intItems.add(0x39);
            intItems.add(0x1F51F);
            intItems.add(0x1F520);
            intItems.add(0x1F521);
            intItems.add(0x1F522);
            intItems.add(0x1F523);
            intItems.add(0x1F524);
            intItems.add(0x1F170);
            intItems.add(0x1F18E);
            intItems.add(0x1F171);
            intItems.add(0x1F191);
            intItems.add(0x1F192);
            intItems.add(0x1F193);
            intItems.add(0x2139);
            intItems.add(0x1F194);
            intItems.add(0x24C2);
            intItems.add(0x1F195);
            intItems.add(0x1F196);
            intItems.add(0x1F17E);
            intItems.add(0x1F197);
            intItems.add(0x1F17F);
            intItems.add(0x1F198);
            intItems.add(0x1F199);
            intItems.add(0x1F19A);
            intItems.add(0x1F201);
            intItems.add(0x1F202);
            intItems.add(0x1F237);
            intItems.add(0x1F236);
            intItems.add(0x1F22F);
            intItems.add(0x1F250);
            intItems.add(0x1F239);
            intItems.add(0x1F21A);
            intItems.add(0x1F232);
            intItems.add(0x1F251);
            intItems.add(0x1F238);
            intItems.add(0x1F234);
            intItems.add(0x1F233);
            intItems.add(0x3297);
            intItems.add(0x3299);
            intItems.add(0x1F23A);
            intItems.add(0x1F235);
            intItems.add(0x1F534);
            intItems.add(0x1F535);
            intItems.add(0x26AA);
            intItems.add(0x26AB);
            intItems.add(0x2B1C);
            intItems.add(0x2B1B);
            intItems.add(0x25FC);
            intItems.add(0x25FB);
            intItems.add(0x25FD);
            intItems.add(0x25FE);
            intItems.add(0x25AB);
            intItems.add(0x25AA);
            intItems.add(0x1F536);
            intItems.add(0x1F537);
            intItems.add(0x1F538);
            intItems.add(0x1F539);
            intItems.add(0x1F53A);
            intItems.add(0x1F53B);
            intItems.add(0x1F4A0);
            intItems.add(0x1F518);
            intItems.add(0x1F532);
            intItems.add(0x1F533);
            intItems.add(0x1F3C1);
            intItems.add(0x1F6A9);
            intItems.add(0x1F38C);
            intItems.add(0x1F3F4);
            intItems.add(0x1F3F3);

            // A new adapter for page 8 over the list built above.
            StickerAdapter stickerAdapter = new StickerAdapter(context, intItems);
            // Binds page 8's grid. This is the last adapter binding before the page is attached.
            gridView.setAdapter(stickerAdapter);

        }

        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // Under the PagerAdapter contract, the adapter itself adds the page to the container.
        // Without this line the key would still be returned, but nothing would be drawn for the
        // page. This must stay the only attach, because the inflate above was told not to attach.
        container.addView(itemView);

        // The returned view becomes the key the ViewPager passes back to destroyItem and
        // isViewFromObject. That is why both of those methods can treat the key as the page's root
        // view.
        return itemView;
    }

    /**
     * Reverses instantiateItem for a page the ViewPager no longer keeps. The label, grid and
     * StickerAdapter leave together with the removed view, and returning to that position builds
     * them all again.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast to LinearLayout only succeeds if the root of pager_item is a LinearLayout. Any
        // other root type throws ClassCastException here, when the page is destroyed rather than
        // when it is created, so the layout root and this cast must agree.
        container.removeView((LinearLayout) object);
    }

    /**
     * The pager reads this to learn how many positions exist and how far paging may go.
     */
    @Override
    public int getCount() {
        // The count is read from items at call time. An empty list gives zero pages, and
        // instantiateItem is never called. A longer list adds labelled pages with no grid data:
        // for example, 12 labels give pages 0 to 11, and pages 9, 10 and 11 show only a label.
        return items.size();
    }

    /**
     * The ViewPager uses this to match each child of the container to the key it got from
     * instantiateItem.
     */
    @Override
    public boolean isViewFromObject(View view, Object object) {
        // A reference comparison, so it is true only for the exact view instance returned for that
        // page. Because instantiateItem returns the view it attached, this matches one-to-one. The
        // cast fails for any key that is not a LinearLayout, just as in destroyItem.
        return view == ((LinearLayout) object);
    }
}
