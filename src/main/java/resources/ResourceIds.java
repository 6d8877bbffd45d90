/*
 * Holds one mutable static int resource id, readable without an instance.
 */
package resources;

public abstract class ResourceIds {
    public static int abc_vector_test = 2131165359;
}
