/*
 * Holds a checklist entry's id, common name and scientific name as private strings behind getters
 * and setters. The class has no public modifier, so only code in the model package can use it.
 */
package com.wordpress.brarora.bhutanesebirds.model;

class ChecklistBirdsModel {

    private String id;
    private String Checklist_CommonName;
    private String Checklist_ScientificName;

    public String getChecklist_CommonName() {
        return Checklist_CommonName;
    }

    public void setChecklist_CommonName(String checklist_CommonName) {
        Checklist_CommonName = checklist_CommonName;
    }

    public String getChecklist_ScientificName() {
        return Checklist_ScientificName;
    }

    public void setChecklist_ScientificName(String checklist_ScientificName) {
        Checklist_ScientificName = checklist_ScientificName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
