/*
 * Holds a checklist bird's id, common name and scientific name as strings. The fields are public
 * and also have getters and setters, so direct access and the accessors read and change the same
 * values.
 */
package com.wordpress.brarora.bhutanesebirds.model;

public class BirdlistforChecklistModel {

    public String id;
    public String Checklist_CommonName;
    public String Checklist_ScientificName;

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
