package imaging;

/** Stand-in for Glide's RequestOptions (renamed): the placeholder a load shows until, or instead of, its image. */
public class ImageRequestOptions {
    private int placeholderId;

    public ImageRequestOptions placeholder(int resourceId) {
        placeholderId = resourceId;
        return this;
    }

    public int getPlaceholderId() {
        return placeholderId;
    }
}
