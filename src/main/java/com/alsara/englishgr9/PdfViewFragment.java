/*
 * Shows one chapter as a PDF asset and remembers the page the reader reached. onCreate takes the
 * chapter number as a string argument. onCreateView inflates the layout and builds the binding
 * that holds the PDFView. onViewCreated maps the number to an asset file and opens it at the page
 * saved for that chapter. onPause saves the current page under the chapter key and raises a
 * counter on a ChapterViewModel shared through the activity. onDestroyView drops the binding.
 */
package com.alsara.englishgr9;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelLazy;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.github.barteksc.pdfviewer.source.AssetSource;

import kotlin.jvm.internal.Reflection;

import viewmodel.ChapterViewModel;

import androidx.viewbinding.ViewBindings;

import views.LayoutBinding;

public final class PdfViewFragment extends Fragment
{
   /**
    * Set in onCreateView and cleared in onDestroyView; its child is the PDFView, so it is usable
    * only while the fragment's view exists.
    */
   public LayoutBinding binding;
       /**
        * Chapter number as text, used both to pick the asset and as the preferences key for the
        * saved page.
        */
       public String chapter;

   @Override
   public final void onCreate(Bundle savedInstanceState) {
       super.onCreate(savedInstanceState);
       Bundle mArgs = this.getArguments();
       if (mArgs != null) {
           // String.valueOf turns a missing "chapter" entry into the text "null", and without
           // arguments the field stays null.
           this.chapter = String.valueOf(mArgs.getString("chapter"));
       }
   }

   /**
    * Each supplier goes through requireActivity, so the ChapterViewModel comes from the activity's
    * store and factory and is one instance for all fragments of that activity, created on the
    * first getValue.
    */
   public final ViewModelLazy viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this,
            Reflection.getOrCreateKotlinClass(ChapterViewModel.class),
            new ViewModelStoreSupplier(this), new ActivitySupplier(this),
            new ViewModelFactorySupplier(this));

   @Override
   public final void onDestroyView() {
       super.onDestroyView();
       // Releases the binding so the fragment, which can outlive its view, holds no reference to
       // the destroyed PDFView.
       this.binding = null;
   }

   @Override
   public final void onPause() {
       // After super, the shared ChapterViewModel's viewCount rises by one per pause, counted
       // across chapters because the model is activity-scoped.
       super.onPause();
       ((ChapterViewModel) viewModel.getValue()).viewCount++;

       Activity mActivity = this.getActivity();


       if (mActivity != null) {
           // getPreferences opens the activity's own private file, the same one onViewCreated
           // reads, so the page saved here is the page restored there.
           SharedPreferences mPref = mActivity.getPreferences(Context.MODE_PRIVATE);
           if (mPref != null) {
               SharedPreferences.Editor mEdit = mPref.edit();
               // Key is the chapter text; for example, chapter "3" paused on page 12 stores 3
               // mapped to 12.
               mEdit.putInt(chapter, ((PDFView) binding.child).getCurrentPage());
               // apply writes to disk in the background and reports no failure, unlike commit.
               mEdit.apply();
           }
       }
   }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Activity mActivity = this.getActivity();
        if (mActivity != null) {
            SharedPreferences mPref = mActivity.getPreferences(Context.MODE_PRIVATE);
            if (mPref != null) {
                // Falls back to 0, the first page, when this chapter has no saved page yet.
                int currentPage = mPref.getInt(chapter, 0);

                String pdfId;
                // chapter must be a decimal integer; any other text throws
                // NumberFormatException.
                int chapterNumber = Integer.parseInt(chapter);
                // Numbers 1 to 17 map to the title page, units and revisions in book order. Any
                // other number, including 0, negatives and 18 upward, opens the appendix. For
                // example, "6" gives UNIT 4 ENG 9.pdf.
                switch (chapterNumber) {
                    case 1: {
                        pdfId = "Title Page and Content ENG 9.pdf";
                        break;
                    }
                    case 2: {
                        pdfId = "UNIT 1 ENG 9.pdf";
                        break;
                    }
                    case 3: {
                        pdfId = "UNIT 2 ENG 9.pdf";
                        break;
                    }
                    case 4: {
                        pdfId = "UNIT 3 ENG 9.pdf";
                        break;
                    }
                    case 5: {
                        pdfId = "REVISION UNIT 1-3 G9.pdf";
                        break;
                    }
                    case 6: {
                        pdfId = "UNIT 4 ENG 9.pdf";
                        break;
                    }
                    case 7: {
                        pdfId = "UNIT 5 ENG 9.pdf";
                        break;
                    }
                    case 8: {
                        pdfId = "UNIT 6 ENG 9.pdf";
                        break;
                    }
                    case 9: {
                        pdfId = "REVISION UNIT 4-6 G9.pdf";
                        break;
                    }
                    case 10: {
                        pdfId = "UNIT 7 ENG 9.pdf";
                        break;
                    }
                    case 11: {
                        pdfId = "UNIT 8 ENG 9.pdf";
                        break;
                    }
                    case 12: {
                        pdfId = "UNIT 9 ENG 9.pdf";
                        break;
                    }
                    case 13: {
                        pdfId = "REVISION UNIT 7-9 G9.pdf";
                        break;
                    }
                    case 14: {
                        pdfId = "UNIT 10 ENG 9.pdf";
                        break;
                    }
                    case 15: {
                        pdfId = "UNIT 11 ENG 9.pdf";
                        break;
                    }
                    case 16: {
                        pdfId = "UNIT 12 ENG 9.pdf";
                        break;
                    }
                    case 17: {
                        pdfId = "REVISION UNIT 10-12 G9.pdf";
                        break;
                    }
                    default: {
                        pdfId = "APPENDIXS ENG 9.pdf";
                        break;
                    }
                }


                // The configurator belongs to the bound PDFView, and AssetSource reads the named
                // file from the app's assets.
                PDFView.Configurator configurator =
                        ((PDFView) binding.child).new Configurator(new AssetSource(pdfId));

                configurator.enableSwipe = true;
                configurator.spacing = 1;
                // Opening at the saved page resumes where the last onPause left off.
                configurator.defaultPage = currentPage;
                configurator.enableAnnotationRendering = true;
                configurator.scrollHandle = new DefaultScrollHandle(this.requireContext());
                 // Nothing is rendered until load runs, which applies the settings above.
                 configurator.load();
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_pdf_view, container, false);
        int id = R.id.pdfView;
        View pdfView = ViewBindings.findChildViewById(view, id);
        // A layout without the pdfView child fails at once with an exception naming the missing
        // resource.
        if (pdfView == null) {
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The cast requires the layout's root element to be a ConstraintLayout.
        ConstraintLayout root = (ConstraintLayout) view;
        this.binding = new LayoutBinding(root, 6,
            (PDFView) pdfView);
        return root;
    }

    public PdfViewFragment() {
        Context context = getActivity();
        if (context != null) {
            context.getSharedPreferences(getString(R.string.app_id), 0);
        }
    }
}
