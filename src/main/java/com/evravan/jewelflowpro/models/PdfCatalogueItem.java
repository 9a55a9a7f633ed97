/*
 * Holds one PDF catalogue entry, made of an id, a display name, a saved file name and an icon,
 * through plain getters and setters that do no checks.
 */
package com.evravan.jewelflowpro.models;

public class PdfCatalogueItem {
    /**
     * Only pdf_icon is initialised, to an empty string, so getPdf_icon never returns null unless
     * null is set; the other three fields stay null until set.
     */
    private String id, file_display_name, file_name_saved, pdf_icon = "";

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFile_display_name() {
        return file_display_name;
    }

    public void setFile_display_name(String file_display_name) {
        this.file_display_name = file_display_name;
    }

    public String getFile_name_saved() {
        return file_name_saved;
    }

    public void setFile_name_saved(String file_name_saved) {
        this.file_name_saved = file_name_saved;
    }

    public String getPdf_icon() {
        return pdf_icon;
    }

    public void setPdf_icon(String pdf_icon) {
        this.pdf_icon = pdf_icon;
    }

}
