package de.vw.exam.client.utilities.util.image;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ResourceLocator;
import org.eclipse.swt.graphics.ImageData;

/**
 * The descriptor of an image file of a bundle. The file is looked up when the image is first used, so the
 * descriptor can be created before the bundle or a display is there.
 */
public class ExamImageDescriptor extends ImageDescriptor {

    private final String bundleId;
    private final String path;
    private ImageDescriptor image;

    /**
     * @param bundleId the symbolic name of the bundle that holds the file
     * @param path the path of the file in the bundle
     */
    public ExamImageDescriptor(String bundleId, String path) {
	this.bundleId = bundleId;
	this.path = path;
    }

    @Override
    public ImageData getImageData(int zoom) {
	if (image == null) {
	    image = ResourceLocator.imageDescriptorFromBundle(bundleId, path).orElse(getMissingImageDescriptor());
	}
	return image.getImageData(zoom);
    }
}
