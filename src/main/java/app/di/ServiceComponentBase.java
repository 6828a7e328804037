package app.di;

import component.GeneratedComponentBase;
import lifecycle.ComponentAccessorD;

/**
 * Base for the service-level component, joining its accessor with the generated component marker.
 */
public abstract class ServiceComponentBase implements ComponentAccessorD, GeneratedComponentBase {
}
