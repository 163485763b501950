// Stand-in for the ironSource SDK's ad placement; the project only holds one.
package com.ironsource.mediationsdk.model;

public class Placement {
}
