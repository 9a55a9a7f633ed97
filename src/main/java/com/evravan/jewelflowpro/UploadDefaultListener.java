/*
 * Handles upload callbacks for SubmitYourOwnDesign$2: progress is only logged, and once every file
 * is done the design is sent through sendDesigns with the user id, remarks text and collected file
 * names.
 */
package com.evravan.jewelflowpro;

import com.evravan.jewelflowpro.helper.Logger;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.interfaces.OnMultiFileUploadListener;

class UploadDefaultListener implements OnMultiFileUploadListener {
    final SubmitYourOwnDesign$2 owner;

    UploadDefaultListener(final SubmitYourOwnDesign$2 aThis) {
        owner = aThis;
    }

    @Override
    public void onFileUpload(int fileCount, int totalFile) {
        Logger.d("syod_file_upload", fileCount + " / " + totalFile + " Images Uploaded");
    }

    @Override
    public void onAllFileUpload() {
        // A null or empty name list becomes "@@", so cutting two characters below yields ""
        // instead of failing.
        if (owner.activity.fileNameString == null || owner.activity.fileNameString.length() <= 0) {
            owner.activity.fileNameString = "@@";
        }
        // the file name list ends with a two-character separator, which is cut off here
        owner.activity.sendDesigns(SingletonClass.getinstance().userId, owner.activity.etremarks.getText().toString(), owner.activity.fileNameString.substring(0, owner.activity.fileNameString.length() - 2));
    }
}
