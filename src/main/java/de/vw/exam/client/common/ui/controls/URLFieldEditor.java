package de.vw.exam.client.common.ui.controls;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;

import org.eclipse.jface.preference.StringFieldEditor;
import org.eclipse.swt.widgets.Composite;

/**
 * A field editor for a preference that holds a well-formed URL.
 */
public class URLFieldEditor extends StringFieldEditor {

    /**
     * @param name the name of the preference
     * @param labelText the label of the field
     * @param parent the parent of the field's controls
     * @param emptyAllowed whether an empty value is valid
     */
    public URLFieldEditor(String name, String labelText, Composite parent, boolean emptyAllowed) {
	super(name, labelText, parent);
	setEmptyStringAllowed(emptyAllowed);
	setErrorMessage("Value must be a valid URL"); //$NON-NLS-1$
    }

    @Override
    protected boolean doCheckState() {
	String value = getStringValue().trim();
	if (value.isEmpty()) {
	    // checkState has decided on empty values already
	    return true;
	}
	try {
	    new URI(value).toURL();
	    return true;
	} catch (URISyntaxException | IllegalArgumentException | MalformedURLException e) {
	    return false;
	}
    }
}
